/*
 * Maps each kind of row on the notification take-over list to the view holder that displays it.
 * Each constant overrides createViewHolder and inflates its own binding against the parent without
 * attaching it, since RecyclerView adds the item view itself. The header and sub-header holders
 * only show item state, so they drop the view model. The turn-on and remind-me holders receive it
 * so their layouts can reach it.
 */
package org.kp.m.dashboard.notificationtakeover.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel
import org.kp.m.databinding.ItemNotificationTakeOverHeaderBinding
import org.kp.m.databinding.NotificationTakeOverPharmacyOnBinding
import org.kp.m.databinding.NotificationTakeOverRemindBinding
import org.kp.m.databinding.NotificationTakeOverSubHeaderBinding

enum class NotificationTakeOverSectionTypes {

    HEADER() {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: NotificationTakeOverViewModel
        ): RecyclerView.ViewHolder {
            // HeaderViewHolder takes no view model, so the viewModel argument is ignored here, as
            // it is for SUB_HEADER.
            return HeaderViewHolder(ItemNotificationTakeOverHeaderBinding.inflate(layoutInflater, parent, false))
        }
    },

    SUB_HEADER() {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: NotificationTakeOverViewModel
        ): RecyclerView.ViewHolder {
            return SubHeaderViewHolder(NotificationTakeOverSubHeaderBinding.inflate(layoutInflater, parent, false))
        }
    },

    TURN_ON_PHARMACY() {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: NotificationTakeOverViewModel
        ): RecyclerView.ViewHolder {
            // The view model goes to the holder, which sets it on the binding once, at creation,
            // rather than on every bind.
            return TurnOnPharmacyViewHolder(
                NotificationTakeOverPharmacyOnBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), viewModel
            )
        }
    },

    REMIND_ME() {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: NotificationTakeOverViewModel
        ): RecyclerView.ViewHolder {
            // This works like TURN_ON_PHARMACY: the binding is inflated unattached and the view
            // model is handed over for the holder's init block.
            return RemindMeViewHolder(
                NotificationTakeOverRemindBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), viewModel
            )
        }
    };

    /**
     * Create and return the relevant ViewHolder.
     *
     * @param parent The RecyclerView that the newly created ViewHolder will be attached to.
     * @param layoutInflater LayoutInflater to inflate the layout-resource for the ViewHolder.
     * @return New instance of the created ViewHolder.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: NotificationTakeOverViewModel
    ): RecyclerView.ViewHolder
}
