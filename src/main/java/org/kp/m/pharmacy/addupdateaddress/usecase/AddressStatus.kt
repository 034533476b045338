/*
 * Outcome of an add or update request, stored on the returned ValidatedAddress.
 */
package org.kp.m.pharmacy.addupdateaddress.usecase

enum class AddressStatus{
    ADDRESS_UPDATED,
    ADDRESS_NOT_UPDATED,
    NEAR_BY_ADDRESS,
    NO_ADDRESS_FOUND
}
