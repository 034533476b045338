/*
 * Events the API log screen's view model sends to its view: an initial marker, sharing one log or
 * all logs, applying a filter, and selecting a log by id.
 */
package org.kp.m.devtools.apilog.all.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.devtools.apilog.all.view.ApiFilterType

sealed class ApiLogViewEvents(): ViewModelMarker {
    object Initial : ApiLogViewEvents()
    data class ShareLog(val subject: String, val body: String) : ApiLogViewEvents()
    data class FilterLogs(val selectedFilter: ApiFilterType) : ApiLogViewEvents()
    data class SelectedItemId(val apiLogID: Long) : ApiLogViewEvents()
    data class ShareAllLogs(val subject: String, val message: String) : ApiLogViewEvents()
}
