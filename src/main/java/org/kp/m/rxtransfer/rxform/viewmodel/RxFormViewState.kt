/*
 * Immutable state for the Rx form screen: its labels, its options and whether the refills question
 * appears.
 */
package org.kp.m.rxtransfer.rxform.viewmodel

import org.kp.mobile.core.R

data class RxFormViewState(
    val showRefillsRemaining: Boolean,
    val refillsRemainingQuestionLabel: String?,
    val selectRefillsRemainingADA: String?,
    val timeFrameLabel: String?,
    val refillsRemainingOptions: List<String>
) {
    /**
     * Uses the larger spacing only when the question is shown.
     */
    fun marginTop() = if (showRefillsRemaining) R.dimen.xl_vertical_spacing else R.dimen.m_vertical_spacing
}
