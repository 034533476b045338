/*
 * Supplies the NavigationLauncher that NavigationProviders returns from
 * providesNavigationToProxyPicker and turns a null result into a NullPointerException. It differs
 * from the pharmacy web view factory only in which NavigationProviders method it calls.
 */
package org.kp.m.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ProxyPickerNavigationFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToProxyPicker();
    }

    public static ProxyPickerNavigationFactory create() {
        return ProxyPickerFactoryHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToProxyPicker() {
        return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigationToProxyPicker());
    }

    public abstract static class ProxyPickerFactoryHolder {
        /**
         * Created once, when the holder class is first initialized.
         */
        public static final ProxyPickerNavigationFactory INSTANCE = new ProxyPickerNavigationFactory();

        public static ProxyPickerNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
