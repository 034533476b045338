/*
 * Pairs the current phone list with its replacement for one update.
 */
package org.kp.m.settings.contactinfo.repository.remote.requestmodel

data class PhoneNumberInformation(
    val currentDemographics: List<PhoneRequest>,
    val newDemographics: List<PhoneRequest>
)
