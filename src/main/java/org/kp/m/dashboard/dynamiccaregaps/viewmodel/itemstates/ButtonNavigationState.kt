/*
 * Maps each navigation type string to whether its button shows and whether tapping it navigates.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

/**
 * Enum to represent Card Item Button Navigation State.
 */
enum class ButtonNavigationState(val type: String, val isVisible: Boolean, val isNavigationEnabled: Boolean) {
    /**
     * Only NO_ACTION hides the button; NONE and MESSAGE show it without navigation.
     */
    NO_ACTION("NoAction", false, false),
    WEB_VIEW("WebView", true, true),
    IN_APP_BROWSER("InAppBrowser", true, true),
    NATIVE("Native", true, true),
    GAP_DETAIL("GapDetail", true, true),
    NONE("None", true, false),
    MESSAGE("message", true, false)
}
