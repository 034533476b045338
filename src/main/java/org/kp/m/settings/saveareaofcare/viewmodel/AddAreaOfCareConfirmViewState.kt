/*
 * Confirm screen state: progress flag, area-of-care string resource (0 when unset), region code
 * and Washington flag.
 */
package org.kp.m.settings.saveareaofcare.viewmodel

import androidx.annotation.StringRes

data class AddAreaOfCareConfirmViewState(
    val showBlockingProgress: Boolean = false,
    @StringRes val selectedAreaOfCare: Int = 0,
    val selectedRegionCode: String = "",
    val isKPWASelected: Boolean = false
)
