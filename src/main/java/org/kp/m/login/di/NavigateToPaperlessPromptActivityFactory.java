/*
 * Supplies the NavigationLauncher for the paperless prompt activity, obtained from
 * NavigationProvidersModule's INSTANCE and null-checked on every get(). create() never allocates:
 * it returns the stateless singleton kept in InstanceHolder's static final field, so all callers
 * share one factory object that cannot be replaced.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPaperlessPromptActivityFactory implements Factory<NavigationLauncher> {
    @Override public NavigationLauncher get() {
        return providesNavigateToPaperlessPromptActivity();
    }

    public static NavigateToPaperlessPromptActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToPaperlessPromptActivity() {
        return checkNotNullFromProvides(NavigationProvidersModule.INSTANCE.providesNavigateToPaperlessPromptActivity());
    }

    public static abstract class InstanceHolder {
        public static final NavigateToPaperlessPromptActivityFactory instance = new NavigateToPaperlessPromptActivityFactory();

        public static NavigateToPaperlessPromptActivityFactory getInstance() {
            return instance;
        }
    }
}
