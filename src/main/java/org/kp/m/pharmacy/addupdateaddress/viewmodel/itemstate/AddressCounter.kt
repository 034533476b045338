/*
 * Holds optional street, city and ZIP counter strings, each null by default.
 */
package org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate

data class AddressCounter(
    val streetAddressCounter: String? = null,
    val cityAddressCounter: String? = null,
    val zipAddressCounter: String? = null
)
