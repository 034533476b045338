package com.brivitra.patientengagement.authentication.models

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI

/**
 * The model for the load phonebook entries response, holding the result of retrieving
 * phonebook entries.
 * @param phonebookEntries The list of phonebook entries loaded.
 * @param retrievedFromCache A boolean value indicating whether or not the entries were taken from cache.
 */
data class LoadPhonebookEntriesResponse(
    val phonebookEntries: List<IAuthenticationComponentAPI.PhonebookEntry>,
    val retrievedFromCache: Boolean
)
