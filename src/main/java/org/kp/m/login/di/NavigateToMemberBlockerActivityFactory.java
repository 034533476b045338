/*
 * Supplies the NavigationLauncher for the member blocker activity from NavigationProvidersModule's
 * INSTANCE, failing with NullPointerException on null. The factory holds no state, so create()
 * always hands back the same instance, built once when InstanceHolder is initialized; get() still
 * consults the module on each call.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToMemberBlockerActivityFactory implements Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToMemberBlockerActivity();
    }

    public static NavigateToMemberBlockerActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToMemberBlockerActivity() {
        return checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesNavigateToMemberBlockerActivity());
    }

    public static abstract class InstanceHolder {
        public static final NavigateToMemberBlockerActivityFactory instance = new NavigateToMemberBlockerActivityFactory();

        public static NavigateToMemberBlockerActivityFactory getInstance() {
            return instance;
        }
    }
}
