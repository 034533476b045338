/*
 * Supplies the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigationToVirtualUrgentCareWebView, whose name differs
 * from this class's name. A null launcher throws NullPointerException.
 */
package org.kp.m.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class VirtualUrgentCareWebViewNavigationFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        /**
         * The factory has no fields, so one holder instance, built when InstanceHolder is
         * initialised, is returned by every create() call.
         */
        public static final VirtualUrgentCareWebViewNavigationFactory INSTANCE = new VirtualUrgentCareWebViewNavigationFactory();

        public static VirtualUrgentCareWebViewNavigationFactory getInstance() {
            return INSTANCE;
        }
    }

    public static VirtualUrgentCareWebViewNavigationFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToVirtualUrgentCareWebView() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigationToVirtualUrgentCareWebView());
    }

    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        // There is nothing to resolve, so get() just calls the static method.
        return providesNavigationToVirtualUrgentCareWebView();
    }
}
