package org.kp.m.login.paperlessprompt.viewmodel

import org.kp.app.navigation.NavigationDestination

/**
 * NavigateToKey is the only result, so `when` checks over this type are exhaustive.
 */
sealed class PaperlessNavigationResult {
    data class NavigateToKey(
            val navigateToKey: NavigationDestination
    ) : PaperlessNavigationResult() {
        // Reported under the result's name rather than the nested class name
        override fun toString(): String = "PaperlessNavigationResult(navigateToKey=$navigateToKey)"
    }
}
