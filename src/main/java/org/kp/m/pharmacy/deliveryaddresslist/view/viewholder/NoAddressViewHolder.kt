/*
 * Binds the row shown when no delivery address exists, and also gives the layout the shared list
 * view model.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.DeliveryAddressRequireBinding
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NoAddressItemState

internal class NoAddressViewHolder(
    private val binding: DeliveryAddressRequireBinding,
    private val addressViewModel: DeliveryAddressListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: NoAddressItemState) {
        // The state goes to the binding's noAddressModel variable, not itemState as in the other
        // holders, so the layout must refer to it by that name.
        binding.setNoAddressModel(itemState)
        binding.setViewModel(addressViewModel)
        binding.executePendingBindings()
    }
}
