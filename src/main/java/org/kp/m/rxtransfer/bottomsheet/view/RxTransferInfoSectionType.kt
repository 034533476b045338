/*
 * Maps each kind of bottom sheet row to the view holder that draws it. The adapter looks up the
 * constant by its ordinal and asks it to build the holder.
 */
package org.kp.m.rxtransfer.bottomsheet.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.bottomsheet.view.viewholder.RxTransferInfoViewHolder
import org.kp.m.rxtransfer.bottomsheet.viewmodel.RxTransferBottomSheetViewModel
import org.kp.m.rxtransfer.databinding.ItemRxTransferToKpInfoBinding

enum class RxTransferInfoSectionType {
    /**
     * The only constant here. It inflates the info item layout and does not use the view model.
     */
    WHY_TRANSFER_RX_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: RxTransferBottomSheetViewModel): BindingViewHolder<ViewTypeItem> {
            // attachToParent is false because the RecyclerView adds the view to the parent itself.
            val binding = ItemRxTransferToKpInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RxTransferInfoViewHolder(binding)
        }
    };

    /**
     * Every new constant must override this. Its ordinal becomes the adapter view type, so
     * reordering the constants changes those numbers.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: RxTransferBottomSheetViewModel): BindingViewHolder<ViewTypeItem>
}
