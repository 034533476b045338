/*
 * Describes one saved-address row that can be selected. It carries the display text, the checked,
 * region and preferred flags, and every label and ADA string the row may show.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate

import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionType
import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider

data class AddressOptionItemState(
    val label: String?,
    val formattedAddress: String,
    val dividerVisibility: Boolean,
    val isChecked: Boolean,
    val isValidRegion: Boolean,
    val isPreferredIn: Boolean,
    val defaultAddressBadgeLabel: String,
    val editAddressLabel: String,
    val editAddressAda: String,
    val makeDefaultAddressLabel: String,
    val makeDefaultAddressADA: String,
    val outOfStateError: String,
    val outOfStateErrorAda: String,
    val optionSelectedAda: String,
    val optionNotSelectedAda: String,
    val isFromLandingScreen: Boolean
) : AddressSectionTypeProvider {
    /**
     * This value is the same for every instance, so the type alone marks this row as an address
     * option.
     */
    override val deliveryAddressSectionType = AddressSectionType.ADDRESS_OPTION
}
