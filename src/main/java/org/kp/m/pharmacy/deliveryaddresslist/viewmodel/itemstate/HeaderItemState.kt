/*
 * A list row that carries only a title string and is always tagged with the HEADER section type.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate

import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionType
import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider

data class HeaderItemState(val title: String): AddressSectionTypeProvider {
    override val deliveryAddressSectionType = AddressSectionType.HEADER
}
