/*
 * Holds a regular order card row. The list view model is set on the binding once, at construction,
 * while each bind swaps in the row's own item state and applies it immediately.
 */
package org.kp.m.pharmacy.orderstatuslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.OrderStatusCardBinding
import org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState

internal class OrderStatusItemViewHolder(
    private val binding: OrderStatusCardBinding,
    listViewModel: OrderStatusListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(listViewModel)
    }

    fun bindViewItems(orderStatusItemState: OrderStatusItemState) {
        binding.setOrderStatusItemState(orderStatusItemState)
        binding.executePendingBindings()
    }
}
