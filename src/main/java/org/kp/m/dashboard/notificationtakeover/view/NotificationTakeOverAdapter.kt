/*
 * Renders the takeover sections as a list with several row kinds. Each item's viewType is a
 * NotificationTakeOverSectionTypes constant whose ordinal serves as the integer view type, and
 * onCreateViewHolder maps that integer back to the constant that builds the holder.
 * onBindViewHolder then casts each item to the state class its holder expects, so section types,
 * holders and item states must stay matched.
 */
package org.kp.m.dashboard.notificationtakeover.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.notificationtakeover.view.viewholder.NotificationTakeOverSectionTypes
import org.kp.m.dashboard.notificationtakeover.view.viewholder.HeaderViewHolder
import org.kp.m.dashboard.notificationtakeover.view.viewholder.RemindMeViewHolder
import org.kp.m.dashboard.notificationtakeover.view.viewholder.SubHeaderViewHolder
import org.kp.m.dashboard.notificationtakeover.view.viewholder.TurnOnPharmacyViewHolder
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverHeaderItemState
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverPharmacyOnItemState
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverRemindMeItemState
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverSubHeaderItemState

class NotificationTakeOverAdapter(
    private val viewModel: NotificationTakeOverViewModel
) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(getGenericAsyncDifferConfig()) {

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is not a NotificationTakeOverSectionTypes makes this cast throw
        // ClassCastException.
        return (getItem(position).viewType as NotificationTakeOverSectionTypes).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // If a section type creates a holder whose item state differs from the item at this
        // position, the cast throws; holders of any other class throw IllegalArgumentException.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as NotificationTakeOverHeaderItemState)
            is SubHeaderViewHolder -> holder.bind(item as NotificationTakeOverSubHeaderItemState)
            is TurnOnPharmacyViewHolder -> holder.bind(item as NotificationTakeOverPharmacyOnItemState)
            is RemindMeViewHolder -> holder.bind(item as NotificationTakeOverRemindMeItemState)
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The index is the ordinal from getItemViewType, e.g. ordinal 2 selects the third
        // constant, which then creates its own holder with the shared view model.
        return NotificationTakeOverSectionTypes.values()[viewType].createViewHolder(
            parent,
            layoutInflater,
            viewModel
        )
    }
}
