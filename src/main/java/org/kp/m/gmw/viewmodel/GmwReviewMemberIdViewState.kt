/*
 * Immutable snapshot of one task card. Every field has a default, and the defaults match the
 * incomplete card's background and badge icon, so builders set only what their case needs and the
 * rest stay empty strings.
 */
package org.kp.m.gmw.viewmodel

import org.kp.m.gmw.R

data class GmwReviewMemberIdViewState(
    val taskNumber: String = "",
    val taskHeader: String = "",
    val taskDescription: String = "",
    val taskBackground: Int = org.kp.mobile.core.R.drawable.background_rounded_corner_white,
    val taskIcon: Int = R.drawable.ic_member_badge_illustrative,
    val taskStatusText: String = "",
    val taskCompletionStatus: Boolean = false,
    val taskPrimaryButtonText: String = "",
    val taskSecondaryButtonText: String = "",
    val taskPrimaryButtonAccessLabel: String = "",
    val taskSecondaryButtonAccessLabel: String = "",
    val iconAccessLabel: String = ""
)
