/*
 * Maps each filter section to the holder that displays it. Every entry inflates its own row
 * binding without attaching it to the parent and wraps it with the shared view model. The adapter
 * uses each entry's ordinal as the view type, so the declaration order here fixes those numbers:
 * PRESCRIBED_BY_DOCTOR is 0, FILL_STATUS is 1 and RESET_FILTERS is 2.
 */
package org.kp.m.pharmacy.filterMedlist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStateFillStatusViewBinding
import org.kp.m.pharmacy.databinding.PrescribedByFilterBinding
import org.kp.m.pharmacy.databinding.ResetFiltersViewBinding
import org.kp.m.pharmacy.filterMedlist.view.viewholder.FillStatusViewHolder
import org.kp.m.pharmacy.filterMedlist.view.viewholder.PrescribedByViewHolder
import org.kp.m.pharmacy.filterMedlist.view.viewholder.ResetFiltersViewHolder
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel

/**
 * The medication filter screen's sections (written from their row states): each builds the holder
 * of its row.
 */
enum class FilterMedListSectionType {
    PRESCRIBED_BY_DOCTOR {
        // Passing attachToRoot as false leaves it to RecyclerView to add the row to the list.
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: FilterMedListViewModel): RecyclerView.ViewHolder =
            PrescribedByViewHolder(PrescribedByFilterBinding.inflate(layoutInflater, parent, false), viewModel)
    },
    FILL_STATUS {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: FilterMedListViewModel): RecyclerView.ViewHolder =
            FillStatusViewHolder(ItemStateFillStatusViewBinding.inflate(layoutInflater, parent, false), viewModel)
    },
    RESET_FILTERS {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: FilterMedListViewModel): RecyclerView.ViewHolder =
            ResetFiltersViewHolder(ResetFiltersViewBinding.inflate(layoutInflater, parent, false), viewModel)
    };

    /**
     * Every entry must override this. A new entry also needs its own holder case in the adapter's
     * bind switch, or its rows stay unbound.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: FilterMedListViewModel): RecyclerView.ViewHolder
}
