/*
 * Supplies the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigationToVideoVisitWebview and rejects a null launcher.
 * The factory has no dependencies, so a single shared instance is used.
 */
package org.kp.m.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToVideoVisitWebviewFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which happens once, so every create()
         * call returns this object.
         */
        public static final NavigationToVideoVisitWebviewFactory INSTANCE = new NavigationToVideoVisitWebviewFactory();

        public static NavigationToVideoVisitWebviewFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigationToVideoVisitWebviewFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToVideoVisitWebview() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigationToVideoVisitWebview());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigationToVideoVisitWebview();
    }
}
