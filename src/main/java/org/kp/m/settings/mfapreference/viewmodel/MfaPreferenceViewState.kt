/*
 * Immutable state of the MFA preference screen; the view model replaces it through copy, so
 * defaulted fields keep their earlier values unless set.
 */
package org.kp.m.settings.mfapreference.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment

data class MfaPreferenceViewState(
    val isLoading: Boolean,
    val isError: Boolean,
    val sectionList: List<ViewTypeItem> = emptyList(),
    val aemContent: TwoFactorAuthenticationEnrollment? = null,
    val isMfaRiskAdaptive: Boolean = false

)
