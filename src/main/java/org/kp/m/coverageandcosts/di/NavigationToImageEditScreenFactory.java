/*
 * Exposes the image-edit NavigationLauncher. get() takes it from
 * NavigationDestinationsModule.INSTANCE, and create() returns the one stateless factory that
 * InstanceHolder creates.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToImageEditScreenFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToImageEditScreen();
    }

    public static NavigationToImageEditScreenFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNullFromProvides when the module's
     * value is null.
     */
    public static NavigationLauncher providesNavigationToImageEditScreen() {
        return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToImageEditScreen());
    }

    /**
     * Class initialisation runs once, so all callers share this single factory.
     */
    public abstract static class InstanceHolder {
        public static final NavigationToImageEditScreenFactory INSTANCE = new NavigationToImageEditScreenFactory();

        public static NavigationToImageEditScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
