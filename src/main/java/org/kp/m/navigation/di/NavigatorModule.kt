/*
 * A Dagger provider, scoped with FragmentScoped, that builds a Navigator from the multibound map
 * of destination classes to launcher providers.
 */
package org.kp.m.navigation.di

import dagger.Provides
import javax.inject.Provider
import org.kp.app.navigation.NavigationDestination

class NavigatorModule {
    @FragmentScoped
    @Provides
    fun providesNavigator(resolverMappings: Map<Class<out NavigationDestination>, @JvmSuppressWildcards Provider<NavigationLauncher<NavigationDestination>>>): Navigator {
        return Navigator.create(resolverMappings)
    }
}
