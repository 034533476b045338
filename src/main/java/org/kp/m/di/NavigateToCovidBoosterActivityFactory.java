/*
 * Supplies the COVID booster screen's navigation launcher from the navigation providers singleton,
 * which returns the booster activity's companion object.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToCovidBoosterActivityFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToCovidBoosterActivity();
    }

    /**
     * The factory holds no state, so create() always returns the holder's shared instance.
     */
    public static NavigateToCovidBoosterActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Delegates on every call and throws a NullPointerException if the launcher comes back null.
     */
    public static NavigationLauncher providesNavigateToCovidBoosterActivity() {
        return (NavigationLauncher) Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToCovidBoosterActivity());
    }

    public abstract static class InstanceHolder {
        public static final NavigateToCovidBoosterActivityFactory INSTANCE = new NavigateToCovidBoosterActivityFactory();

        public static NavigateToCovidBoosterActivityFactory getInstance() {
            return INSTANCE;
        }
    }
}
