/*
 * Maps each row type of the manage-notifications list to a factory for its view holder. Every
 * constant overrides createViewHolder. The single MANAGE_USER_NOTIFICATION constant inflates its
 * item binding without attaching it to the parent, leaving that to RecyclerView, and gives the
 * holder the shared view model.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.databinding.ItemAppointmentManageNotificationBinding
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.viewholder.ManageUserNotificationViewHolder
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel

enum class ManageUsersNotificationViewType {
  MANAGE_USER_NOTIFICATION {
    override fun createViewHolder(
      parent: ViewGroup,
      layoutInflater: LayoutInflater,
      viewModel: NotificationRemindersViewModel
    ): RecyclerView.ViewHolder {
      return ManageUserNotificationViewHolder(
        ItemAppointmentManageNotificationBinding.inflate(layoutInflater, parent, false),
        viewModel
      )
    }
  };

  abstract fun createViewHolder(
    parent: ViewGroup,
    layoutInflater: LayoutInflater,
    viewModel: NotificationRemindersViewModel
  ): RecyclerView.ViewHolder
}
