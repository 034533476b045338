/*
 * A row holding a title, the add-delivery-address text with its ADA string and an error icon
 * description, always typed NO_ADDRESS.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate

import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionType
import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider

data class NoAddressItemState(
    val title: String,
    val addDeliveryAddress: String,
    val addDeliveryAddressAda: String,
    val errorIconDescription: String
) : AddressSectionTypeProvider {
    override val deliveryAddressSectionType = AddressSectionType.NO_ADDRESS
}
