/*
 * Supplies the NavigationLauncher for the enterprise booking care team screen, taken from
 * NavigationDestinations. The factory is stateless, so one shared instance serves every create()
 * call.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class EnterpriseBookingCareTeamNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToEnterPriceBookingCareTeamActivity();
    }

    public static EnterpriseBookingCareTeamNavigationFactory create() {
        // InstanceHolder initialises once, on first use, so this always returns the same object.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToEnterPriceBookingCareTeamActivity() {
        // Throws NullPointerException if NavigationDestinations returns null.
        return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToEnterPriceBookingCareTeamActivity());
    }

    public static abstract class InstanceHolder {
        public static final EnterpriseBookingCareTeamNavigationFactory INSTANCE = new EnterpriseBookingCareTeamNavigationFactory();

        public static EnterpriseBookingCareTeamNavigationFactory getInstance() {
            return INSTANCE;
        }
    }
}
