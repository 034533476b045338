/*
 * Renders the reminder screen's rows through ListAdapter, diffing them with ItemDiffCallback. Each
 * item's viewType must be an UpdateReminderSectionType. Its ordinal becomes the RecyclerView view
 * type, and onCreateViewHolder maps it back to the enum constant, which builds the holder. Binding
 * casts each item to the state class that the holder's type expects.
 */
package org.kp.m.pharmacy.updatereminder.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.updatereminder.view.viewholder.AttachedMedicationsViewHolder
import org.kp.m.pharmacy.updatereminder.view.viewholder.ReminderItemViewHolder
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.AttachedMedicationsItemState
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.UpdateReminderItemState

class UpdateReminderAdapter(val editReminderViewModel: UpdateReminderViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // A viewType that is not an UpdateReminderSectionType throws ClassCastException here. For
        // example, an ATTACHED_MEDICATIONS item yields view type 1.
        return (getItem(position).viewType as UpdateReminderSectionType).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // An UPDATE_REMINDER item must be an UpdateReminderItemState and an ATTACHED_MEDICATIONS
        // item an AttachedMedicationsItemState, or the cast throws. Any other holder class hits
        // the else branch.
        when (holder) {
            is ReminderItemViewHolder -> holder.bindViewItems(item as UpdateReminderItemState)
            is AttachedMedicationsViewHolder -> holder.bindViewItems(item as AttachedMedicationsItemState)
            else -> throw  IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses the ordinal mapping from getItemViewType, so both sides stay consistent even if
        // the constants are reordered.
        val viewTypeEnum = UpdateReminderSectionType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        return viewTypeEnum.createViewHolder(parent, inflater, editReminderViewModel)
    }


}
