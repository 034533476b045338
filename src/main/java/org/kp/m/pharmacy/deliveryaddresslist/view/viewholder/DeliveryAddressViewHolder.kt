/*
 * Binds one delivery address option row by handing the row's item state and the shared list view
 * model to the generated binding, so the layout can read both.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.DeliveryAddressOptionBinding
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressOptionItemState

internal class DeliveryAddressViewHolder(
    private val binding: DeliveryAddressOptionBinding,
    private val addressViewModel: DeliveryAddressListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: AddressOptionItemState) {
        binding.setItemState(itemState)
        binding.setViewModel(addressViewModel)
        // Applies the new values at once, so a recycled row shows this address before it is drawn
        // rather than one frame later.
        binding.executePendingBindings()
    }
}
