/*
 * Supplies the NavigationLauncher for the interstitial guest pay screen. get() calls the static
 * provides method, which pulls the launcher from BillPayNavigationModule.INSTANCE and null-checks
 * it. The factory has no fields, so a single instance, reached through SingletonHolder, serves
 * every create() call.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class InterstitialGuestPayNavigationFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToInterstitialGuestPayScreen();
    }

    public static InterstitialGuestPayNavigationFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToInterstitialGuestPayScreen() {
        // Each call asks the module again; whether the same launcher comes back depends on the
        // module, not on this class.
        return Preconditions.checkNotNullFromProvides(BillPayNavigationModule.INSTANCE.providesNavigationToInterstitialGuestPayScreen());
    }

    public abstract static class SingletonHolder {
        /**
         * Created once, when SingletonHolder is first initialised by the JVM.
         */
        public static final InterstitialGuestPayNavigationFactory INSTANCE = new InterstitialGuestPayNavigationFactory();

        public static InterstitialGuestPayNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
