/*
 * Binds the row for adding a new delivery address from its item state and gives the layout the
 * shared list view model; the bindings run immediately so a recycled row shows current data.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.NewDeliveryAddressItemBinding
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NewAddressItemState

internal class SelectAddressViewHolder(
    private val binding: NewDeliveryAddressItemBinding,
    private val addressViewModel: DeliveryAddressListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: NewAddressItemState) {
        binding.setItemState(itemState)
        binding.setViewModel(addressViewModel)
        binding.executePendingBindings()
    }
}
