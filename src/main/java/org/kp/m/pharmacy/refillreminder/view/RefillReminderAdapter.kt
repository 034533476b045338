/*
 * Feeds refill reminder rows into a RecyclerView, one view holder kind per section type. Each
 * row's section type gives its view type as an enum ordinal. onCreateViewHolder turns that ordinal
 * back into the enum constant, which builds the holder. onBindViewHolder then casts the row to the
 * item-state class its holder expects. The view model given to the adapter is handed to every
 * holder that the enum creates.
 */
package org.kp.m.pharmacy.refillreminder.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.pharmacy.refillreminder.view.viewholder.CategorySeparatorViewHolder
import org.kp.m.pharmacy.refillreminder.view.viewholder.ManageNotificationViewHolder
import org.kp.m.pharmacy.refillreminder.view.viewholder.PrescriptionViewHolder
import org.kp.m.pharmacy.refillreminder.view.viewholder.StatusViewHolder
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.CategorySeparatorItemState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.ManageNotificationItemState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState

/**
 * The list diff is done by RefillReminderSectionDiffCallback, so submitting a new list animates
 * only the rows that changed.
 */
class RefillReminderAdapter(
    private val refillReminderViewModel: RefillReminderViewModel
) : ListAdapter<RefillReminderSectionTypeProvider, RecyclerView.ViewHolder>(RefillReminderSectionDiffCallback()) {

    /**
     * The ordinal is used as the view type, and onCreateViewHolder reads it back with
     * values()[viewType]. For example, PRESCRIPTION gives 1, and values()[1] is PRESCRIPTION
     * again.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).refillReminderSectionType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast relies on each row's section type matching its class. A row that reports
        // PRESCRIPTION but is not a PrescriptionItemState gets a PrescriptionViewHolder and fails
        // here with a ClassCastException.
        when (holder) {
            is StatusViewHolder -> holder.bind(item as HeaderItemState)
            is PrescriptionViewHolder -> holder.bind(item as PrescriptionItemState)
            is CategorySeparatorViewHolder -> holder.bind(item as CategorySeparatorItemState)
            is ManageNotificationViewHolder -> holder.bind(item as ManageNotificationItemState)
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A new inflater is taken from the parent's context on each call. The view model is passed
        // through even to section types that do not use it.
        return RefillReminderSectionType.values()[viewType].createViewHolder(parent, layoutInflater, refillReminderViewModel)
    }
}
