/*
 * Exposes the image-preview NavigationLauncher. get() reads it from
 * NavigationDestinationsModule.INSTANCE, and create() always returns the shared factory held by
 * InstanceHolder.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToImagePreviewFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToImagePreview();
    }

    public static NavigationToImagePreviewFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null launcher is turned into a NullPointerException rather than returned.
     */
    public static NavigationLauncher providesNavigationToImagePreview() {
        return Preconditions.checkNotNullFromProvides(NavigationDestinationsModule.INSTANCE.providesNavigationToImagePreview());
    }

    /**
     * Initialised lazily on first access and only once, so every create() call gets the same
     * object.
     */
    public abstract static class InstanceHolder {
        public static final NavigationToImagePreviewFactory INSTANCE = new NavigationToImagePreviewFactory();

        public static NavigationToImagePreviewFactory getInstance() {
            return INSTANCE;
        }
    }
}
