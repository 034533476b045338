/*
 * Holds the check-in details and whether the screen shows its error state.
 */
package org.kp.m.dmc.membercheckin.viewmodel

import org.kp.m.dmc.membercheckin.usecase.MemberCheckInDetails

data class MemberCheckInViewState(
    val memberCheckInDetails: MemberCheckInDetails,
    val isShowingError: Boolean = false
)
