/*
 * Shows order-detail items in a RecyclerView. getItemViewType turns each item's viewType into an
 * OrderDetailsViewType ordinal, onCreateViewHolder maps that ordinal back to the same constant to
 * build a holder, and onBindViewHolder hands the item to that holder. The view model and logger go
 * to every createViewHolder call.
 */
package org.kp.m.pharmacy.orderdetails.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel
import org.kp.mdk.log.KaiserDeviceLog

class OrderItemAdapter(private val orderDetailsViewModel: OrderDetailsViewModel,
                       private val logger: KaiserDeviceLog) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(OrderItemDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        val inflater = LayoutInflater.from(parent.context)
        return OrderDetailsViewType.values()[viewType]
            .createViewHolder(parent, inflater, orderDetailsViewModel, logger)
    }

    override fun getItemViewType(position: Int): Int {
        // Every item's viewType must be an OrderDetailsViewType, or this cast throws a
        // ClassCastException.
        return (getItem(position).viewType as OrderDetailsViewType).ordinal
    }
}
