/*
 * Screen state: a loading flag plus the rows shown.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class ManageUsersNotificationViewState(
    val isLoading: Boolean,
    val reminderModalList: List<ViewTypeItem>
)
