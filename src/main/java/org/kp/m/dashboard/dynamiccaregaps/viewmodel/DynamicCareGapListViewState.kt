/*
 * Holds the state of a care-gap list screen: its title, two optional return-back messages and the
 * item rows it renders.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class DynamicCareGapListViewState(
    val toolbarTitle: String = "",
    val returnBackConfirmationMessage: String? = null,
    val returnBackAppointmentConfirmationMessage: String? = null,
    val itemStates: List<ViewTypeItem>
)
