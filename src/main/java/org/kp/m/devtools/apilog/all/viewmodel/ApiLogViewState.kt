/*
 * Holds the API-log screen state: the rows, the active filter and the text resource shown when the
 * list is empty.
 */
package org.kp.m.devtools.apilog.all.viewmodel

import org.kp.m.devtools.R
import org.kp.m.devtools.apilog.all.view.ApiFilterType

data class ApiLogViewState(
    val apiLogInfo: List<ApiLogItemState>,
    val filterType: ApiFilterType = ApiFilterType.NONE,
    val noApiText: Int = R.string.no_api_logs
) {
    val hasNoLogs: Boolean
        get() = apiLogInfo.isEmpty()
    /**
     * Computed once at construction. ERROR_4XX gives "for ERROR_4XX", while NONE adds no suffix.
     */
    val filterTexts: String = if (filterType != ApiFilterType.NONE)
        "for ${filterType.name}"
    else ""
}
