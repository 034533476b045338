/*
 * Maps each list section to the layout binding and view holder that display it, so the adapter can
 * build a holder from a view type ordinal.
 */
package org.kp.m.pharmacy.remindertotake.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.ItemStateReminderToTakeFooterViewBinding
import org.kp.m.pharmacy.databinding.ReminderNotificationTypeBinding
import org.kp.m.pharmacy.databinding.ReminderToTakeHeaderViewBinding
import org.kp.m.pharmacy.remindertotake.view.viewholder.ReminderHeaderViewHolder
import org.kp.m.pharmacy.remindertotake.view.viewholder.ReminderInfoViewHolder
import org.kp.m.pharmacy.remindertotake.view.viewholder.ReminderMethodViewHolder
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel

/**
 * The adapter uses each constant's ordinal as its view type and indexes values() with it, so a
 * view type is valid only within this enum's range.
 */
enum class ReminderMethodsSectionType {
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ReminderMethodViewModel,
        ): RecyclerView.ViewHolder {
            // attachToParent is false because RecyclerView adds the holder's view to the parent
            // itself.
            val binding = ReminderToTakeHeaderViewBinding.inflate(layoutInflater, parent, false)
            // The header holder gets no view model, unlike the other two sections.
            return ReminderInfoViewHolder(binding)
        }
    },
    NOTIFICATION_TYPE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ReminderMethodViewModel,
        ): RecyclerView.ViewHolder {
            val binding = ReminderNotificationTypeBinding.inflate(layoutInflater, parent, false)
            return ReminderMethodViewHolder(binding, viewModel)
        }
    },
    FOOTER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: ReminderMethodViewModel,
        ): RecyclerView.ViewHolder {
            val binding =
                ItemStateReminderToTakeFooterViewBinding.inflate(layoutInflater, parent, false)
            // The footer section builds a ReminderHeaderViewHolder, which the adapter binds with
            // FooterItemState.
            return ReminderHeaderViewHolder(binding, viewModel)
        }
    }
    /**
     * The semicolon ends the constant list so that the abstract member can follow.
     */
    ;
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: ReminderMethodViewModel,
    ): RecyclerView.ViewHolder
}
