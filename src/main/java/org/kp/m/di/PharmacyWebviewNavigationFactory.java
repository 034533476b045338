/*
 * Supplies the NavigationLauncher returned by
 * NavigationProviders.providesNavigationToPharmacyWebview, and a null result raises
 * NullPointerException. create() reuses one stateless factory from the nested holder.
 */
package org.kp.m.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PharmacyWebviewNavigationFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        // Each call goes back to NavigationProviders; the factory keeps no copy of the launcher.
        return providesNavigationToPharmacyWebview();
    }

    public static PharmacyWebviewNavigationFactory create() {
        return PharmacyWebviewFactoryHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToPharmacyWebview() {
        return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigationToPharmacyWebview());
    }

    public abstract static class PharmacyWebviewFactoryHolder {
        public static final PharmacyWebviewNavigationFactory INSTANCE = new PharmacyWebviewNavigationFactory();

        public static PharmacyWebviewNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
