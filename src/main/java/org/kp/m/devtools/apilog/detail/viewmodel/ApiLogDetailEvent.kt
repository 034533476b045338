/*
 * Events from the API log detail view model; ShareLog carries a prepared subject and body to
 * share.
 */
package org.kp.m.devtools.apilog.detail.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ApiLogDetailEvent : ViewModelMarker {

    data class ShareLog(val subject: String, val body: String) : ApiLogDetailEvent()
}
