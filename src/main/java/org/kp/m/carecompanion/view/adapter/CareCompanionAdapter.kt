/*
 * Shows care-companion item states in a RecyclerView and picks a view holder for each item by its
 * view type. getItemViewType turns the item's CareCompanionViewType into its ordinal,
 * onCreateViewHolder turns that number back into the enum constant, which inflates the layout and
 * builds the holder with the shared view model, and onBindViewHolder passes the item to that
 * holder. ItemStateDiffCallback compares old and new lists when a list is submitted.
 */
package org.kp.m.carecompanion.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.carecompanion.view.ItemStateDiffCallback
import org.kp.m.carecompanion.view.viewholder.CareCompanionViewType
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionItemState
import org.kp.mobile.core.BindingViewHolder

class CareCompanionAdapter(
    private val viewModel: CareCompanionViewModel
) :
    ListAdapter<CareCompanionItemState, BindingViewHolder<Any>>(ItemStateDiffCallback()) {

    /**
     * The id is the position itself, so the third row has id 2.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: BindingViewHolder<Any>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // Both directions use the same enum order, so CARE_COMPANION_FEATURE gives ordinal 1 here
        // and values()[1] gives it back in onCreateViewHolder.
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        return CareCompanionViewType.values()[viewType].createViewHolder(
            parent,
            inflater,
            viewModel
        )
    }
}
