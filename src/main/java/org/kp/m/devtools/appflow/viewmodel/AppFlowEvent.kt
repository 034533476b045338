/*
 * One-shot events the app-flow view model sends to its screen.
 */
package org.kp.m.devtools.appflow.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class AppFlowEvent : ViewModelMarker {
    data class ShareLog(val subject: String) : AppFlowEvent()
}
