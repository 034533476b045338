/*
 * Holds the state of a care-gap detail screen: its title, two optional return-back messages, an
 * image tag that defaults to NONE, and the item rows it renders.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ImageTagState

data class DynamicCareGapDetailViewState(
    val toolbarTitle: String = "",
    val returnBackConfirmationMessage: String? = null,
    val returnBackAppointmentConfirmationMessage: String? = null,
    val imageTagState: ImageTagState = ImageTagState.NONE,
    val itemStates: List<ViewTypeItem>,
)
