/*
 * A row for adding a new address, holding its text, its ADA string and a visibility flag, and
 * always typed NEW_ADDRESS.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate

import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionType
import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider

data class NewAddressItemState(
    val newAddressText: String, val newAddressAda: String, val visibility: Boolean
) : AddressSectionTypeProvider {
    override val deliveryAddressSectionType = AddressSectionType.NEW_ADDRESS
}
