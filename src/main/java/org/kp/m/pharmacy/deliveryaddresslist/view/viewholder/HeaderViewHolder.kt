/*
 * Binds a header row from its item state alone; unlike the address rows, it is given no view
 * model.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemDeliveryAddressHeaderBinding
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.HeaderItemState

internal class HeaderViewHolder(
    private val binding: ItemDeliveryAddressHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: HeaderItemState) {
        binding.setItemState(itemState)
        // Runs the binding now so a reused holder does not briefly show the previous header.
        binding.executePendingBindings()
    }
}
