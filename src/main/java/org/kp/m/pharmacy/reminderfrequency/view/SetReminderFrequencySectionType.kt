/*
 * Lists the three kinds of rows on the reminder-frequency screen and lets each one build its own
 * view holder. Each constant inflates its own binding with `attachToRoot` set to false, because
 * the RecyclerView attaches the view itself. It then wraps the binding in the matching holder
 * together with the shared `ReminderFrequencyViewModel`, so rows can read state and report input.
 */
package org.kp.m.pharmacy.reminderfrequency.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.EndDateBinding
import org.kp.m.pharmacy.databinding.ItemFrequencyHeaderBinding
import org.kp.m.pharmacy.databinding.ReminderStartDateBinding
import org.kp.m.pharmacy.reminderfrequency.view.viewholder.EndDateViewHolder
import org.kp.m.pharmacy.reminderfrequency.view.viewholder.FrequencyViewHolder
import org.kp.m.pharmacy.reminderfrequency.view.viewholder.StartDateViewHolder
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel

enum class SetReminderFrequencySectionType {
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ReminderFrequencyViewModel,
        ): RecyclerView.ViewHolder {
            // The header row is backed by `ItemFrequencyHeaderBinding` and shown by
            // `FrequencyViewHolder`.
            val headerBinding = ItemFrequencyHeaderBinding.inflate(layoutInflater, parent, false)
            return FrequencyViewHolder(headerBinding, viewModel)
        }
    },
    START_DATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ReminderFrequencyViewModel,
        ): RecyclerView.ViewHolder {
            // The start-date row inflates `ReminderStartDateBinding` for `StartDateViewHolder`.
            val startDateBinding =
                ReminderStartDateBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
            return StartDateViewHolder(startDateBinding, viewModel)
        }
    },
    END_DATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ReminderFrequencyViewModel,
        ): RecyclerView.ViewHolder {
            // The end-date row inflates `EndDateBinding` for `EndDateViewHolder`.
            val endDateBinding = EndDateBinding.inflate(layoutInflater, parent, false)
            return EndDateViewHolder(endDateBinding, viewModel)
        }
    },
    /**
     * The semicolon ends the constant list, which Kotlin requires before the enum declares members
     * such as the abstract factory below.
     */
    ;

    /**
     * Each constant must override this, so adding a section type without a holder factory does not
     * compile.
     */
    @Suppress("SpreadOperator")
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: ReminderFrequencyViewModel,
    ): RecyclerView.ViewHolder
}
