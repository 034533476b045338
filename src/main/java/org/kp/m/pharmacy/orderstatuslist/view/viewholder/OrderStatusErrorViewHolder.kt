/*
 * Holds an error row of the order status list; bindViewItems puts the error item state on its
 * binding and flushes pending bindings immediately.
 */
package org.kp.m.pharmacy.orderstatuslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.OrderStatusErrorBinding
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderErrorItemState

internal class OrderStatusErrorViewHolder(private val binding: OrderStatusErrorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewItems(orderStatusErrorItemState: OrderErrorItemState) {
        binding.setItemState(orderStatusErrorItemState)
        binding.executePendingBindings()
    }
}
