/*
 * Singleton view events that tell the screen whether to take the logged-in or the logged-out
 * navigation.
 */
package org.kp.m.remindertotakeprovider.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NavigationEvent : ViewModelMarker {
    object LoggedOutNavigation : NavigationEvent()
    object LoggedInNavigation : NavigationEvent()
}
