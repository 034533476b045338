/*
 * Returns the NavigationLauncher made by
 * NavigationDestinationsModule.INSTANCE.providesNavigationToSecureWebView(). The factory has no
 * state, so a single shared instance serves all callers.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToSecureWebViewFactory implements dagger.internal.Factory {

    public static abstract class SingletonHolder {
        /**
         * One instance, built at SingletonHolder initialization and returned by create().
         */
        public static final NavigationToSecureWebViewFactory INSTANCE = new NavigationToSecureWebViewFactory();

        public static NavigationToSecureWebViewFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NavigationToSecureWebViewFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToSecureWebView() {
        // Throws NullPointerException when the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToSecureWebView());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesNavigationToSecureWebView();
    }
}
