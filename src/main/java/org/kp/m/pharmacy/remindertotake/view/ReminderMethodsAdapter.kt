package org.kp.m.pharmacy.remindertotake.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.remindertotake.view.viewholder.ReminderHeaderViewHolder
import org.kp.m.pharmacy.remindertotake.view.viewholder.ReminderInfoViewHolder
import org.kp.m.pharmacy.remindertotake.view.viewholder.ReminderMethodViewHolder
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.FooterItemState
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.NotificationItemState

/**
 * Shows reminder-method items in a list. The section enum picks each item's view type and builds
 * the matching holder, and ReminderMethodsDiffCallback diffs list updates.
 */
internal class ReminderMethodsAdapter(private val viewModel: ReminderMethodViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(ReminderMethodsDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder maps it back with
        // values()[viewType]. An item whose viewType is not a ReminderMethodsSectionType throws a
        // ClassCastException here.
        return (getItem(position).viewType as ReminderMethodsSectionType).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each holder expects a fixed item state, as paired in the section enum: HEADER items are
        // HeaderItemState, NOTIFICATION_TYPE items are NotificationItemState and FOOTER items are
        // FooterItemState. A mismatched item fails the cast.
        when (holder) {
            is ReminderInfoViewHolder -> holder.bind(item as HeaderItemState)
            is ReminderMethodViewHolder -> holder.bind(item as NotificationItemState)
            is ReminderHeaderViewHolder -> holder.bind(item as FooterItemState)
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReminderMethodsSectionType.values()[viewType]
            .createViewHolder(parent, LayoutInflater.from(parent.context), viewModel)
    }
}
