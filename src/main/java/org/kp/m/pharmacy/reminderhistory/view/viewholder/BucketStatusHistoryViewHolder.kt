/*
 * Binds one bucket-history row of a RecyclerView list: the view model is set once when the holder
 * is built and stays across reuse, while each bindViewItems call sets that row's item state.
 */
package org.kp.m.pharmacy.reminderhistory.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.BucketHistoryItemBinding
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState

class BucketStatusHistoryViewHolder(val binding: BucketHistoryItemBinding, remindersToTakeHistoryViewModel: RemindersToTakeHistoryViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(remindersToTakeHistoryViewModel)
    }

    fun bindViewItems(bucketStatusHistoryItemState: BucketStatusHistoryItemState) {
        binding.setItemState(bucketStatusHistoryItemState)
        // Applies bindings at once so a reused row shows this state before layout.
        binding.executePendingBindings()
    }
}
