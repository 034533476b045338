/*
 * Defines the one-shot events the logs screen's view model emits: open a chosen log tool, or share
 * exported logs.
 */
package org.kp.m.devtools.logs.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.app.navigation.NavigationDestination

sealed class LogsEvent : ViewModelMarker {
    data class NavigateToTool(val key: NavigationDestination) : LogsEvent()
    data class ShareAllLogs(val subject: String, val message: String) : LogsEvent()
}
