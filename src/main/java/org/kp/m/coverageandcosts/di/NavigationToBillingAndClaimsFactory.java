/*
 * Exposes the billing-and-claims NavigationLauncher. get() reads it from
 * NavigationDestinationsModule.INSTANCE, and create() returns the single stateless factory kept in
 * InstanceHolder.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToBillingAndClaimsFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToBillingAndClaims();
    }

    public static NavigationToBillingAndClaimsFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module gives null.
     */
    public static NavigationLauncher providesNavigationToBillingAndClaims() {
        return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToBillingAndClaims());
    }

    /**
     * Created on first use of getInstance and reused by every later create() call.
     */
    public abstract static class InstanceHolder {
        public static final NavigationToBillingAndClaimsFactory INSTANCE = new NavigationToBillingAndClaimsFactory();

        public static NavigationToBillingAndClaimsFactory getInstance() {
            return INSTANCE;
        }
    }
}
