/*
 * Immutable snapshot of the screen's state that is updated with copy. The item list defaults to
 * null rather than empty, and backAccessLabel defaults to an empty string.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy

data class HowCanWeHelpYouViewState(
    val loading: Boolean,
    val headerName: String,
    val backAccessLabel: String = "",
    val proxy: Proxy?,
    val showSlottingPage: Boolean,
    val patientGender: String?,
    val patientAge: Int?,
    val medicareStatus: Boolean = false,
    val howCanWeHelpYouItems: List<ViewTypeItem>? = null
)
