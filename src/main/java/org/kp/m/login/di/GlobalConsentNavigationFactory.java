/*
 * Supplies the global consent prompt launcher as a dependency-free Dagger factory. create returns
 * the single shared instance held in the holder class. get forwards to the static provides method,
 * which reads GlobalConsentActivity.GlobalConsentNavigatorFactory through
 * NavigationProvidersModule.INSTANCE and fails fast on null.
 */
package org.kp.m.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class GlobalConsentNavigationFactory implements Factory<NavigationLauncher> {

    public abstract static class GlobalConsentNavigationHolder {
        /**
         * Only one factory object exists; the factory keeps no state, so sharing it across
         * injection sites changes nothing.
         */
        public static final GlobalConsentNavigationFactory INSTANCE = new GlobalConsentNavigationFactory();

        public static GlobalConsentNavigationFactory getInstance() {
            return INSTANCE;
        }
    }

    public static GlobalConsentNavigationFactory create() {
        return GlobalConsentNavigationHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToGlobalConsentPromptActivity() {
        // The static form lets callers obtain the launcher without a factory object, and it
        // applies the same null check as get.
        return (NavigationLauncher) Preconditions.checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesNavigateToGlobalConsentPromptActivity());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToGlobalConsentPromptActivity();
    }
}
