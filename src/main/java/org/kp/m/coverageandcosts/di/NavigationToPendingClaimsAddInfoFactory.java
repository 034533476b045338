/*
 * Supplies the NavigationLauncher returned by
 * NavigationDestinationsModule.INSTANCE.providesNavigationToPendingClaimsAddInfo(). It takes no
 * dependencies, so one shared factory object serves every caller.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToPendingClaimsAddInfoFactory implements dagger.internal.Factory {

    public static abstract class SingletonHolder {
        /**
         * Created once when SingletonHolder is initialized; create() always hands back this
         * object.
         */
        public static final NavigationToPendingClaimsAddInfoFactory INSTANCE = new NavigationToPendingClaimsAddInfoFactory();

        public static NavigationToPendingClaimsAddInfoFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigationToPendingClaimsAddInfoFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToPendingClaimsAddInfo() {
        // A null launcher from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToPendingClaimsAddInfo());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigationToPendingClaimsAddInfo();
    }
}
