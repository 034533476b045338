/*
 * Shows ViewTypeItem lists in a RecyclerView and diffs them with DayFrequencyItemDiffCallback.
 * onCreateViewHolder turns the viewType into a DayFrequencySectionType to build holders that share
 * the view model. onBindViewHolder then binds each item to its holder.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderfrequencyforday.view.viewholder.DayFrequencyViewHolder
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.itemstate.DayFrequencyTypeItemState

class DayFrequencyTypeAdapter(private val dayFrequencyViewModel: DayFrequencyViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(DayFrequencyItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DayFrequencyViewHolder -> {
                // The cast throws ClassCastException if the item at this position is not a
                // DayFrequencyTypeItemState.
                holder.bindViewItems(item as DayFrequencyTypeItemState)
            }
            else ->
                throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so it returns 0, which maps to DAY_SELECTED. Any
        // viewType outside the entry range would throw ArrayIndexOutOfBoundsException.
        val dayFrequencyTypeViewType = DayFrequencySectionType.values()[viewType]
        return dayFrequencyTypeViewType.createViewHolder(
            parent,
            LayoutInflater.from(parent.context),
            dayFrequencyViewModel
        )
    }
}
