/*
 * Defines the kinds of rows in the reminder history list. Each constant inflates its own row
 * binding and wraps it in the matching view holder. The adapter uses the ordinal as the
 * RecyclerView view type, so the order of constants is what links an item to its holder.
 */
package org.kp.m.pharmacy.reminderhistory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.BucketHistoryItemBinding
import org.kp.m.pharmacy.databinding.DateViewBinding
import org.kp.m.pharmacy.databinding.NoReminderItemBinding
import org.kp.m.pharmacy.reminderhistory.view.viewholder.BucketStatusHistoryViewHolder
import org.kp.m.pharmacy.reminderhistory.view.viewholder.DateViewHolder
import org.kp.m.pharmacy.reminderhistory.view.viewholder.NoReminderViewHolder
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel

enum class RemindersToTakeHistorySectionType {
    DATE_TYPE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RemindersToTakeHistoryViewModel
        ): RecyclerView.ViewHolder {
            // Inflates with attachToRoot false so the parent's layout params apply while the
            // RecyclerView itself attaches the view.
            return DateViewHolder(DateViewBinding.inflate(layoutInflater, parent, false))
        }
    },
    /**
     * Only this row type gets the view model, which is passed to its holder along with the
     * binding.
     */
    BUCKET_STATUS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RemindersToTakeHistoryViewModel
        ): RecyclerView.ViewHolder {
            return BucketStatusHistoryViewHolder(
                BucketHistoryItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                viewModel
            )
        }
    },
    NO_REMINDER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RemindersToTakeHistoryViewModel
        ): RecyclerView.ViewHolder {
            return NoReminderViewHolder(NoReminderItemBinding.inflate(layoutInflater, parent, false))
        }
    };

    /**
     * Called from the adapter's onCreateViewHolder. Constants that do not need the viewModel
     * argument ignore it.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: RemindersToTakeHistoryViewModel
    ): RecyclerView.ViewHolder
}
