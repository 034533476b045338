/*
 * Holds one snapshot of the delivery address screen: the loading flag, the text content, the
 * current selection and the list of rows of mixed types.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel

import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressAemContentItemState

/**
 * Only isLoading and contentItemState have no defaults, so every caller must pass them.
 */
data class ScreenViewState constructor(
    val isLoading: Boolean,
    val enableShipAddress: Boolean = true,
    val isFromLandingScreen: Boolean = false,
    val contentItemState: AddressAemContentItemState,
    val selectedAddress: UserAddressItem? = null,
    val addressList: List<AddressSectionTypeProvider> = emptyList()
)
