/*
 * Supplies the NavigationLauncher from
 * PharmacyNavigationModule.INSTANCE.providesPharmacyCheckoutFlowActivity. It takes no inputs, so
 * the factory stores no providers, and create() always returns the one instance held by the nested
 * holder class.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PharmacyCheckoutFlowNavigationFactory implements Factory {

    public static abstract class PharmacyCheckoutFlowNavigationHolder {
        public static final PharmacyCheckoutFlowNavigationFactory INSTANCE = new PharmacyCheckoutFlowNavigationFactory();

        public static PharmacyCheckoutFlowNavigationFactory instance() {
            return INSTANCE;
        }
    }

    public static PharmacyCheckoutFlowNavigationFactory create() {
        return PharmacyCheckoutFlowNavigationHolder.instance();
    }

    /**
     * checkNotNullFromProvides returns the launcher unchanged when it is non-null and throws
     * NullPointerException otherwise.
     */
    public static NavigationLauncher providesPharmacyCheckoutFlowActivity() {
        return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesPharmacyCheckoutFlowActivity());
    }

    /**
     * Delegates to the static method on each call and keeps nothing.
     */
    @Override
    public NavigationLauncher get() {
        return providesPharmacyCheckoutFlowActivity();
    }
}
