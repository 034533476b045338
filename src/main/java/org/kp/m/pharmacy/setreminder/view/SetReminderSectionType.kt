/*
 * Maps each section of the set-reminder list to the data binding layout it inflates and the view
 * holder that wraps it. ReminderSectionAdapter uses an entry's ordinal as the RecyclerView view
 * type and calls createViewHolder on the entry it reads back, so the order of entries is the
 * numbering of view types. The last three entries hand the shared SetReminderViewModel to their
 * holders, and the first three ignore it.
 */
package org.kp.m.pharmacy.setreminder.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ImageInfoReminderViewBinding
import org.kp.m.pharmacy.databinding.ItemStateAddTimeReminderViewBinding
import org.kp.m.pharmacy.databinding.ItemStateReminderLabelViewBinding
import org.kp.m.pharmacy.databinding.ReminderScheduleViewTypeBinding
import org.kp.m.pharmacy.databinding.SetReminderRepeatFrequencyBinding
import org.kp.m.pharmacy.databinding.StateInstructionReminderBinding
import org.kp.m.pharmacy.setreminder.view.viewholder.AddScheduleViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.ImageInfoViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.InstructionViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.ReminderLabelViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.ReminderScheduleViewHolder
import org.kp.m.pharmacy.setreminder.view.viewholder.RepeatFrequencyViewHolder
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel

/**
 * this enum represents the view types of the set reminder list, each creating its own view holder
 */
enum class SetReminderSectionType {
    /**
     * Ordinal 0. Every entry inflates with the same arguments and differs only in binding class
     * and holder class.
     */
    IMAGE_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: SetReminderViewModel
        ): RecyclerView.ViewHolder {
            // Passing parent gives the inflated root layout params from the RecyclerView, and
            // false leaves attaching the row to the RecyclerView itself.
            return ImageInfoViewHolder(
                ImageInfoReminderViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    },
    INSTRUCTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: SetReminderViewModel
        ): RecyclerView.ViewHolder {
            return InstructionViewHolder(
                StateInstructionReminderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    },
    REMINDERS_LABEL {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: SetReminderViewModel
        ): RecyclerView.ViewHolder {
            return ReminderLabelViewHolder(
                ItemStateReminderLabelViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    },
    REMINDERS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: SetReminderViewModel
        ): RecyclerView.ViewHolder {
            // Of all the holders, only this one keeps the view model as a field, because its
            // checkbox click listener calls the view model on each click.
            return ReminderScheduleViewHolder(
                ReminderScheduleViewTypeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), viewModel
            )
        }
    },
    ADD_SCHEDULE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: SetReminderViewModel
        ): RecyclerView.ViewHolder {
            // The view model goes only into the binding's viewModel variable. The holder does not
            // keep it.
            return AddScheduleViewHolder(
                ItemStateAddTimeReminderViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), viewModel
            )
        }
    },
    REPEAT_FREQUENCY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: SetReminderViewModel
        ): RecyclerView.ViewHolder {
            // As with ADD_SCHEDULE, the view model is set once on the binding when the holder is
            // built.
            return RepeatFrequencyViewHolder(
                SetReminderRepeatFrequencyBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), viewModel
            )
        }
    };

    /**
     * Called from onCreateViewHolder with the parent RecyclerView, an inflater from the parent's
     * context and the adapter's view model. Each call returns a new holder whose row view is not
     * yet attached.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: SetReminderViewModel
    ): RecyclerView.ViewHolder
}
