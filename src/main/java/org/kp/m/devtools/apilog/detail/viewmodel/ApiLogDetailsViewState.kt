/*
 * Holds the loaded log entry, which is null before a fetch, and the color resource for its status
 * code.
 */
package org.kp.m.devtools.apilog.detail.viewmodel

import androidx.annotation.ColorRes
import org.kp.mobile.core.R
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity

data class ApiLogDetailsViewState(
        val apiLogEntity: ApiLogEntity?,
        @ColorRes val statusCodeTextColor: Int = R.color.black
)
