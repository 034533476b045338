package org.kp.app.navigation

/**
 * Sealed, so subclasses stay in this module and package, and `when` checks can be exhaustive.
 */
sealed class NavigationDestination
