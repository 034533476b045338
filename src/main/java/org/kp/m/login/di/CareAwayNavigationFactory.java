/*
 * Supplies the CareAway navigation launcher as a Dagger factory with no dependencies of its own.
 * One shared factory object lives in the holder class and create returns it. get delegates to the
 * static provides method, which reads NavigationProvidersModule.INSTANCE and rejects a null
 * launcher.
 */
package org.kp.m.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class CareAwayNavigationFactory implements Factory<NavigationLauncher> {

    public abstract static class CareAwayNavigationHolder {
        /**
         * Created when the holder class is first used, so every create call shares this one
         * stateless factory.
         */
        public static final CareAwayNavigationFactory INSTANCE = new CareAwayNavigationFactory();

        public static CareAwayNavigationFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CareAwayNavigationFactory create() {
        return CareAwayNavigationHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToCAFHActivity() {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null launcher.
        return (NavigationLauncher) Preconditions.checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesNavigateToCAFHActivity());
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToCAFHActivity();
    }
}
