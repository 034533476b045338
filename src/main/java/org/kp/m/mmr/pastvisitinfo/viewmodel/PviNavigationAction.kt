/*
 * Navigation events from the proxy list, such as opening one proxy's screen by relID.
 */
package org.kp.m.mmr.pastvisitinfo.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PviNavigationAction : ViewModelMarker {
    data class LaunchPVIScreen(val relID: String) : PviNavigationAction()
}
