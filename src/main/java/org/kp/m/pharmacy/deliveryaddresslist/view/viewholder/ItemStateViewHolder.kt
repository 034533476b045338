/*
 * Binds the bottom row of the address list from its item state only, with no view model, and
 * applies the binding immediately so a recycled row never shows stale content.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.DeliveryAddressBottomViewBinding
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressBottomViewItemState

internal class ItemStateViewHolder(
    private val binding: DeliveryAddressBottomViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: AddressBottomViewItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
