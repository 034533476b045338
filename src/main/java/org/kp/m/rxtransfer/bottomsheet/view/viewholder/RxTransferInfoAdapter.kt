/*
 * Shows the bottom sheet info rows in a RecyclerView, diffing list updates with the generic differ
 * config and building holders through the section type enum.
 */
package org.kp.m.rxtransfer.bottomsheet.view.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.bottomsheet.view.RxTransferInfoSectionType
import org.kp.m.rxtransfer.bottomsheet.viewmodel.RxTransferBottomSheetViewModel

class RxTransferInfoAdapter(
    private val viewModel: RxTransferBottomSheetViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    /**
     * Binding is left to the holder, which pushes the item into its data binding.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val item: ViewTypeItem = getItem(position)
        holder.bindData(item)
    }

    /**
     * viewType is the ordinal produced by getItemViewType, so indexing values() gets back the same
     * constant; for example, 0 gives WHY_TRANSFER_RX_INFO.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> =
        RxTransferInfoSectionType.values()[viewType].createViewHolder(parent, viewModel)

    /**
     * Every item's viewType must be an RxTransferInfoSectionType, or this cast throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int) = (getItem(position).viewType as RxTransferInfoSectionType).ordinal
}
