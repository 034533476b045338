package org.kp.m.devtools.apilog.all.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.devtools.apilog.all.view.ApiFilterType

/**
 * Initial is a single shared object, and each other state carries what the view needs to act on
 * it.
 */
sealed class ApiLogViewState(): ViewModelMarker {
    object Initial : ApiLogViewState()
    data class ShareLog(val subject: String, val body: String) : ApiLogViewState()
    data class FilterLogs(val selectedFilter: ApiFilterType) : ApiLogViewState()
    data class SelectedItemID(val apiLogID: Long) : ApiLogViewState()
    data class ShareAllLogs(val subject: String, val message: String) : ApiLogViewState()
}
