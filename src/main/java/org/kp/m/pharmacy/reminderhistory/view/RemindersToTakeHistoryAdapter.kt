/*
 * Shows the history sections, each a ViewTypeItem, in a RecyclerView and diffs submitted lists
 * with a shared async differ config. Each item's viewType becomes an enum ordinal.
 * onCreateViewHolder maps that ordinal back to the enum constant that builds the matching holder.
 * onBindViewHolder then casts the item to the state class that holder expects.
 */
package org.kp.m.pharmacy.reminderhistory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderhistory.view.viewholder.BucketStatusHistoryViewHolder
import org.kp.m.pharmacy.reminderhistory.view.viewholder.DateViewHolder
import org.kp.m.pharmacy.reminderhistory.view.viewholder.NoReminderViewHolder
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.DateViewItemState
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.NoReminderItemState

class RemindersToTakeHistoryAdapter(
    private val remindersToTakeHistoryViewModel: RemindersToTakeHistoryViewModel
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(
    getGenericAsyncDifferConfig<ViewTypeItem>()
) {
    /**
     * Every item's viewType must be a RemindersToTakeHistorySectionType, or the cast fails. For
     * example, BUCKET_STATUS gives 1, which onCreateViewHolder turns back into the constant
     * through values()[1].
     */
    override fun getItemViewType(position: Int) = (getItem(position).viewType as RemindersToTakeHistorySectionType).ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = getItem(position)
        // Holder type and item state must match: a DateViewHolder paired with any other state
        // throws ClassCastException, and an unknown holder throws IllegalArgumentException.
        when (holder) {
            is DateViewHolder -> holder.bindViewItems(viewItem as DateViewItemState)
            is BucketStatusHistoryViewHolder -> holder.bindViewItems(viewItem as BucketStatusHistoryItemState)
            is NoReminderViewHolder -> holder.bindViewItems(viewItem as NoReminderItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.getExhaustive
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RemindersToTakeHistorySectionType.values()[viewType].createViewHolder(
            parent,
            LayoutInflater.from(parent.context),
            remindersToTakeHistoryViewModel
        )
    }
}
