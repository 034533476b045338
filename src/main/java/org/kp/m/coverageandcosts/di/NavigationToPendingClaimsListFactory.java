/*
 * Hands Dagger the NavigationLauncher from
 * NavigationDestinationsModule.INSTANCE.providesNavigationToPendingClaimsList(). With no inputs to
 * hold, a single shared factory object covers every request.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToPendingClaimsListFactory implements dagger.internal.Factory {

    public static abstract class SingletonHolder {
        /**
         * Initialized together with SingletonHolder, so create() returns the same instance each
         * time.
         */
        public static final NavigationToPendingClaimsListFactory INSTANCE = new NavigationToPendingClaimsListFactory();

        public static NavigationToPendingClaimsListFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigationToPendingClaimsListFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToPendingClaimsList() {
        // Throws NullPointerException if the module returns a null launcher.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToPendingClaimsList());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigationToPendingClaimsList();
    }
}
