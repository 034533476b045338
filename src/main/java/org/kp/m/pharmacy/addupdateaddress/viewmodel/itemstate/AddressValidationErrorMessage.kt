/*
 * Carries optional error text for the street, city and ZIP fields, each null unless supplied.
 */
package org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate

data class AddressValidationErrorMessage(
    val errorMessageStreet: String? = null,
    val errorMessageCity: String? = null,
    val errorMessageZipCode: String? = null
)
