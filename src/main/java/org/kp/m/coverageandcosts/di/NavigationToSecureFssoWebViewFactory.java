/*
 * Supplies the NavigationLauncher from
 * NavigationDestinationsModule.INSTANCE.providesNavigationToSecureFssoWebView() to Dagger. It
 * needs no dependencies, so every caller shares one factory object.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToSecureFssoWebViewFactory implements dagger.internal.Factory {

    public static abstract class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized and returned by each create() call.
         */
        public static final NavigationToSecureFssoWebViewFactory INSTANCE = new NavigationToSecureFssoWebViewFactory();

        public static NavigationToSecureFssoWebViewFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigationToSecureFssoWebViewFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToSecureFssoWebView() {
        // A null return from the module is turned into a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToSecureFssoWebView());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigationToSecureFssoWebView();
    }
}
