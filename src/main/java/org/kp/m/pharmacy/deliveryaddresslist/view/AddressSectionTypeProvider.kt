/*
 * Exposes one read-only AddressSectionType, so implementers report which address section they
 * belong to.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view

interface AddressSectionTypeProvider {
    val deliveryAddressSectionType: AddressSectionType
}
