/*
 * Shows order confirmation rows in a RecyclerView, using each item's section type both to pick a
 * view type and to build the matching holder, while binding just hands the item to its holder.
 */
package org.kp.m.pharmacy.orderconfirmation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel
import org.kp.m.pharmacy.utils.SectionItemSelectionListener

class OrderConfirmationAdapter(
    val viewModel: OrderConfirmationViewModel,
    val sectionChangeListener: SectionItemSelectionListener
) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(OrderConfirmationDiffCallback()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        val localType = OrderConfirmationSectionType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return localType.createViewHolder(parent, layoutInflater, viewModel, sectionChangeListener)
    }

    /**
     * Every item's viewType must be an OrderConfirmationSectionType or this cast throws, and the
     * ordinal returned here is what onCreateViewHolder turns back into the enum constant.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position).viewType as  OrderConfirmationSectionType).ordinal
    }
}
