/*
 * A row with no content of its own; its only field is its section type.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate

import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionType
import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider

/**
 * The type is a constructor parameter, so callers can replace the TOP_ROUNDED default.
 */
data class TopRoundedHeaderItemState(override val deliveryAddressSectionType: AddressSectionType = AddressSectionType.TOP_ROUNDED) :
    AddressSectionTypeProvider
