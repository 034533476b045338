/*
 * Pairs a loading flag with the ViewTypeItem rows of the notifications list.
 */
package org.kp.m.appts.notifications.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class NotificationViewState(
    val isLoading: Boolean,
    val reminderModalList: List<ViewTypeItem>
)
