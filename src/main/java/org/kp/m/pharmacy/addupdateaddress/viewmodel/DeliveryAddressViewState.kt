/*
 * Holds one immutable snapshot of what the add/update delivery address screen shows, from loading
 * and validation errors to the state list and the addresses in play, and derives the toolbar title
 * from the loaded screen content.
 */
package org.kp.m.pharmacy.addupdateaddress.viewmodel

import org.kp.m.domain.isNotKpBlank
import android.view.View
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressScreenAemContent
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.AddressCounter
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.AddressValidationErrorMessage
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.UpdateDeliveryAddressItemState

/**
 * Only isLoading is required and every other field has a default, so a new state can be made with
 * copy() changing just the fields that moved.
 */
data class DeliveryAddressViewState(
    val isLoading: Boolean,
    val populateDefaultAddressCheckBoxContent: UpdateDeliveryAddressItemState? = null,
    val counter: AddressCounter? = null,
    val isMaxCountReached: Int? = null,
    val invalidCharacter: Boolean? = null,
    val addressValidationErrorMessage: AddressValidationErrorMessage? = null,
    val isValidationError: Boolean? = null,
    val currentAddressItem: UserAddressItem? = null,
    val focussedView: View? = null,
    val stateList: List<String> = emptyList(),
    val currentAddressLabel: String = "",
    val currentAddress: UserAddressItem? = null,
    val currentUserAddress: UserAddressItem? = null,
    val deliveryAddressScreenResponse: AddUpdateAddressScreenAemContent? = null,
    val selectedStateIndex: Int = 0,
    val stateValuesArray: LinkedHashMap<String, String>? = null,
    val defaultAddress: UserAddressItem? = null
) {
    /**
     * A current address whose label passes isNotKpBlank selects editDeliveryAddress, otherwise
     * newDeliveryAddress is used; both come from deliveryAddressScreenResponse, so the title is
     * null until that content is set.
     */
    fun getToolbarTitle(): String? {
        return if (currentAddress?.label.isNotKpBlank()) {
            deliveryAddressScreenResponse?.editDeliveryAddress
        } else {
            deliveryAddressScreenResponse?.newDeliveryAddress
        }
    }
}
