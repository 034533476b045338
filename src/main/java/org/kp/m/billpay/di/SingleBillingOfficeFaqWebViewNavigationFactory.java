/*
 * Supplies the NavigationLauncher for the single billing office FAQ web view activity from the
 * singleton BillPayNavigationModule.INSTANCE. Because the factory has no fields, create() always
 * hands back the one instance held in InstanceHolder instead of allocating a new factory.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.navigation.di.NavigationLauncher;

public final class SingleBillingOfficeFaqWebViewNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToSingleBillingOfficeFAQWebViewActivity();
    }

    public static SingleBillingOfficeFaqWebViewNavigationFactory create() {
        return InstanceHolder.instance();
    }

    public static NavigationLauncher providesNavigationToSingleBillingOfficeFAQWebViewActivity() {
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToSingleBillingOfficeFAQWebViewActivity());
    }

    /* Holds the shared stateless factory instance. */
    public static abstract class InstanceHolder {
        /**
         * The JVM creates this once, when InstanceHolder is first initialised by a call to
         * instance(). It stays the same for the life of the class loader.
         */
        public static final SingleBillingOfficeFaqWebViewNavigationFactory INSTANCE = new SingleBillingOfficeFaqWebViewNavigationFactory();

        public static SingleBillingOfficeFaqWebViewNavigationFactory instance() {
            return INSTANCE;
        }
    }
}
