/*
 * Maps each refill reminder section to the layout and view holder that render it. Each constant
 * inflates its own generated binding into the parent without attaching it, then wraps it in the
 * matching holder. The adapter uses the constant's ordinal as the RecyclerView view type.
 * Reordering the constants therefore changes view type numbers but keeps the mapping consistent.
 */
package org.kp.m.pharmacy.refillreminder.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.PrescriptionBinding
import org.kp.m.pharmacy.databinding.RefillReminderCategorySeparatorBinding
import org.kp.m.pharmacy.databinding.RefillReminderHeaderBinding
import org.kp.m.pharmacy.databinding.RefillReminderManageNotificationBinding
import org.kp.m.pharmacy.refillreminder.view.viewholder.CategorySeparatorViewHolder
import org.kp.m.pharmacy.refillreminder.view.viewholder.ManageNotificationViewHolder
import org.kp.m.pharmacy.refillreminder.view.viewholder.PrescriptionViewHolder
import org.kp.m.pharmacy.refillreminder.view.viewholder.StatusViewHolder
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel

/**
 * The declared order fixes the ordinals used as view types: MANAGE_NOTIFICATION 0, PRESCRIPTION 1,
 * STATUS 2, CATEGORY_SEPARATOR 3.
 */
enum class RefillReminderSectionType {
    MANAGE_NOTIFICATION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            refillReminderViewModel: RefillReminderViewModel
        ): RecyclerView.ViewHolder {
            // The attach flag is false because RecyclerView adds the holder's view to the parent
            // itself. Attaching it here as well would add the view twice.
            val binding = RefillReminderManageNotificationBinding.inflate(layoutInflater, parent, false)
            return ManageNotificationViewHolder(binding, refillReminderViewModel)
        }
    },
    PRESCRIPTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            refillReminderViewModel: RefillReminderViewModel
        ): RecyclerView.ViewHolder {
            val binding = PrescriptionBinding.inflate(layoutInflater, parent, false)
            return PrescriptionViewHolder(binding, refillReminderViewModel)
        }
    },
    STATUS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            refillReminderViewModel: RefillReminderViewModel
        ): RecyclerView.ViewHolder {
            val binding = RefillReminderHeaderBinding.inflate(layoutInflater, parent, false)
            // STATUS and CATEGORY_SEPARATOR holders take no view model, so their layouts only show
            // item state and send no actions back.
            return StatusViewHolder(binding)
        }
    },
    CATEGORY_SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            refillReminderViewModel: RefillReminderViewModel
        ): RecyclerView.ViewHolder {
            val binding = RefillReminderCategorySeparatorBinding.inflate(layoutInflater, parent, false)
            return CategorySeparatorViewHolder(binding)
        }
    };

    /**
     * Each constant must return a holder type that the adapter's bind handles. Otherwise
     * onBindViewHolder reaches its else branch and throws.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        refillReminderViewModel: RefillReminderViewModel
    ): RecyclerView.ViewHolder
}
