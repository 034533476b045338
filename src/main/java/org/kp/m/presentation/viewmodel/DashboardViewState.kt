/*
 * Immutable pair of dashboard flags: active chat session and unread-message icon visibility.
 */
package org.kp.m.presentation.viewmodel

data class DashboardViewState(
    val isChatSessionActive: Boolean,
    val showUnReadMessageIcon: Boolean
)
