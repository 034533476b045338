/*
 * Maps each list view type to the holder that draws it. The adapter picks an entry by ordinal from
 * the Int viewType, so the entry order must match the viewType values the items report.
 * DAY_SELECTED inflates the day item layout without attaching it, since RecyclerView attaches it,
 * and gives the holder the shared view model.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.DayFrequencyTypeItemBinding
import org.kp.m.pharmacy.reminderfrequencyforday.view.viewholder.DayFrequencyViewHolder
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel

enum class DayFrequencySectionType {
    DAY_SELECTED {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DayFrequencyViewModel
        ): RecyclerView.ViewHolder {
            val binding =
                DayFrequencyTypeItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            return DayFrequencyViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: DayFrequencyViewModel
    ): RecyclerView.ViewHolder
}
