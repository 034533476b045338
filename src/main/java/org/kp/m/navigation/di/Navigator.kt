/*
 * Navigates by finding the launcher registered for a destination key's class and calling its
 * navigate with the activity, the key and an optional request code.
 */
package org.kp.m.navigation.di

import androidx.fragment.app.FragmentActivity
import javax.inject.Provider
import org.kp.app.navigation.NavigationDestination

class Navigator private constructor(private val mappings: Map<Class<out NavigationDestination>, @JvmSuppressWildcards Provider<NavigationLauncher<NavigationDestination>>>) {

    companion object {
        fun create(resolverMappings: Map<Class<out NavigationDestination>, @JvmSuppressWildcards Provider<NavigationLauncher<NavigationDestination>>>): Navigator {
            return Navigator(resolverMappings)
        }
    }

    /**
     * The lookup uses the exact key.javaClass, so a subclass of a mapped destination finds no
     * entry, and a missing mapping throws IllegalStateException.
     */
    @JvmOverloads
    fun performNavigation(context: FragmentActivity, key: NavigationDestination, integer: Int? = null): Unit =
        mappings[key.javaClass]?.get()?.navigate(context, key, integer) ?: throw IllegalStateException("Cannot find" +
                " navigation mapping for $key")
}
