/*
 * Defines the one-shot event that asks the developer tools screen to navigate to a tool,
 * optionally finishing afterwards.
 */
package org.kp.m.devtools.alltools.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.app.navigation.NavigationDestination

sealed class DevToolsViewEvent : ViewModelMarker {
    data class NavigateToTool(val key: NavigationDestination, val shouldFinishAfterNavigation: Boolean) : DevToolsViewEvent()
}
