/*
 * Shows the order status rows in a RecyclerView, using each item's OrderStatusSectionType both to
 * pick a view type and to build the matching holder. getItemViewType turns the section type into
 * its ordinal. onCreateViewHolder turns that number back into the enum constant and lets the
 * constant create the holder. onBindViewHolder then picks the item state class from the holder
 * class. Item state, section type and holder class must therefore agree for every item.
 */
package org.kp.m.pharmacy.orderstatuslist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderstatuslist.view.viewholder.KPCareOrderViewHolder
import org.kp.m.pharmacy.orderstatuslist.view.viewholder.OrderStatusErrorViewHolder
import org.kp.m.pharmacy.orderstatuslist.view.viewholder.OrderStatusItemViewHolder
import org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderErrorItemState
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusKPCareOrderItemState

class OrderStatusAdapter(
    private val orderStatusViewModel: OrderStatusListViewModel
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(OrderStatusDiffCallback()) {
    /**
     * Every item's viewType must be an OrderStatusSectionType, or this cast throws. For example,
     * an error item returns ORDER_STATUS_ERROR.ordinal, which is 2, and onCreateViewHolder maps 2
     * back to the same constant.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as OrderStatusSectionType).ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The holder was built from the item's own section type, so each cast matches that holder.
        // An item whose state class differs from what its section type implies throws
        // ClassCastException. A holder outside these three classes throws
        // IllegalArgumentException.
        when (holder) {
            is OrderStatusItemViewHolder -> holder.bindViewItems(data as OrderStatusItemState)
            is KPCareOrderViewHolder -> holder.bindViewItems(data as OrderStatusKPCareOrderItemState)
            is OrderStatusErrorViewHolder -> holder.bindViewItems(data as OrderErrorItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only numbers produced by getItemViewType are valid here; any other index throws
        // ArrayIndexOutOfBoundsException.
        val sectionType = OrderStatusSectionType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view model is handed to the enum, but only the order card holder keeps it.
        return sectionType.createViewHolder(parent, layoutInflater, orderStatusViewModel)
    }
}
