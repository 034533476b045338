/*
 * Supplies Dagger with the NavigationLauncher from
 * NavigationProviders.INSTANCE.providesNavigateToToolTipActivity rather than from AppModule.
 * create always hands back one factory held in a nested holder. get goes through the static
 * method, which throws NullPointerException instead of returning a null launcher.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToToolTipFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToToolTipActivity();
    }

    public static NavigateToToolTipFactory create() {
        return NavigateToToolTipHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToToolTipActivity() {
        return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToToolTipActivity());
    }

    public abstract static class NavigateToToolTipHolder {
        public static final NavigateToToolTipFactory INSTANCE = new NavigateToToolTipFactory();

        public static NavigateToToolTipFactory getInstance() {
            return INSTANCE;
        }
    }
}
