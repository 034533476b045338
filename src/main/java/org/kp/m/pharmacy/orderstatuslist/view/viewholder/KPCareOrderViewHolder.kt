/*
 * Binds a KP care order row: each bind puts that row's item state on the binding and runs pending
 * bindings at once, so the views update immediately rather than on the next frame.
 */
package org.kp.m.pharmacy.orderstatuslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.OrderStatusCardBinding2
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusKPCareOrderItemState

internal class KPCareOrderViewHolder(private val binding: OrderStatusCardBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindViewItems(orderStatusKPCareOrderItemState: OrderStatusKPCareOrderItemState) {
        binding.setOrderStatusKPCareOrderItemState(orderStatusKPCareOrderItemState)
        binding.executePendingBindings()
    }
}
