/*
 * Shows a list of ViewTypeItem rows in a RecyclerView. Each item's MedicalBillPayViewType is
 * turned into an int view type by its ordinal, then turned back into the enum to pick the delegate
 * that builds the holder.
 */
package org.kp.m.billpay.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class MedicalBillsAdapter : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        val createHolderDelegate = MedicalBillPayViewType.values()[viewType]
        return createHolderDelegate.createViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        // The cast assumes every submitted item carries a MedicalBillPayViewType; any other view
        // type throws here.
        val viewType = getItem(position).viewType as MedicalBillPayViewType
        return viewType.ordinal
    }
}
