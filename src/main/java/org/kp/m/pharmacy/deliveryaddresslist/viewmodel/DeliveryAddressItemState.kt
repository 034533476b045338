/*
 * A sealed set of screen states, so a when over them can be exhaustive: loading, error and empty
 * carry no data, while the rest carry an address or flags.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel

import org.kp.m.pharmacy.data.model.UserAddressItem

sealed class DeliveryAddressItemState {
    /**
     * The address may be null, so observers must handle this state with nothing selected.
     */
    data class ShipToThisAddress(
        val selectedAddressItem: UserAddressItem?
    ) : DeliveryAddressItemState()

    object ErrorState : DeliveryAddressItemState()
    object LoadingState : DeliveryAddressItemState()
    object EmptyState : DeliveryAddressItemState()

    data class AddNewDeliveryAddress(
        val isNewDeliveryAddressScreenEnabled:Boolean
    ): DeliveryAddressItemState()

    data class UpdateDeliveryAddress(
            val addressLabel: String?,
            val isDefault: Boolean,
            val isNewDeliveryAddressScreenEnabled:Boolean
    ): DeliveryAddressItemState()
}
