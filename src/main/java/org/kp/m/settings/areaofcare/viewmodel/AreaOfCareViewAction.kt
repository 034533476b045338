/*
 * Defines the closed set of actions for the area-of-care screen, so a Kotlin `when` over them can
 * be exhaustive without an else branch.
 */
package org.kp.m.settings.areaofcare.viewmodel

sealed class AreaOfCareViewAction {
    /**
     * Actions with no payload are singleton objects; those that need data are data classes
     * carrying a URL, a list index or error text.
     */
    object DoneClicked : AreaOfCareViewAction()
    object SaveClicked : AreaOfCareViewAction()
    object BackClicked : AreaOfCareViewAction()
    object ScreenResumed : AreaOfCareViewAction()
    data class LaunchKPWebsite(val urlToLoad: String): AreaOfCareViewAction()
    data class FocusToSelectedItem(val selectedIndex: Int): AreaOfCareViewAction()
    data class NavigateBackAndRefresh(val serviceWorkerURL: String): AreaOfCareViewAction()
    data class ErrorScreen(val businessError: String): AreaOfCareViewAction()
    data class ShowDelayPopup(val businessError: String): AreaOfCareViewAction()
    data class KPWALinkClicked(val kpwaUrl: String): AreaOfCareViewAction()
}
