/*
 * Immutable snapshot of the appointment list screen. Its defaults mean not loading, no screen
 * state, no items, and pull-to-refresh shown.
 */
package org.kp.m.appts.appointmentlist.viewmodel

import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState

data class AppointmentsViewState(
        val isViewApptRestricted: Boolean = false,
        val isNoInternetConnectionError: Boolean = false,
        val screenState: AppointmentsScreenState? = null,
        val itemStates: List<ItemState> = emptyList(),
        val isLoading: Boolean = false,
        val shouldShowPullToRefresh: Boolean = true
)
