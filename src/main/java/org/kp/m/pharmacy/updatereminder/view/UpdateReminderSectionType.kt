/*
 * Ties each list section kind to the binding layout and view holder that display it. The adapter
 * uses the constants' ordinals as RecyclerView view types and calls createViewHolder on the
 * matching constant. Only the UPDATE_REMINDER holder receives the view model.
 */
package org.kp.m.pharmacy.updatereminder.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStateAttachedMedicationsViewBinding
import org.kp.m.pharmacy.databinding.ItemStateUpdateReminderViewBinding
import org.kp.m.pharmacy.updatereminder.view.viewholder.AttachedMedicationsViewHolder
import org.kp.m.pharmacy.updatereminder.view.viewholder.ReminderItemViewHolder
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel

enum class UpdateReminderSectionType {
    UPDATE_REMINDER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: UpdateReminderViewModel
        ): RecyclerView.ViewHolder {
            // Inflated with attachToRoot false because RecyclerView attaches holder views to the
            // parent itself.
            val view = ItemStateUpdateReminderViewBinding.inflate(layoutInflater, parent, false)
            return ReminderItemViewHolder(view, viewModel)
        }
    },
    ATTACHED_MEDICATIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: UpdateReminderViewModel
        ): RecyclerView.ViewHolder {
            val view = ItemStateAttachedMedicationsViewBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            // This holder is built without the view model, unlike the reminder item holder.
            return AttachedMedicationsViewHolder(view)
        }
    };

    /**
     * Every constant must implement this. A new constant also needs a matching branch in the
     * adapter's onBindViewHolder, or binding throws IllegalArgumentException.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: UpdateReminderViewModel
    ): RecyclerView.ViewHolder
}
