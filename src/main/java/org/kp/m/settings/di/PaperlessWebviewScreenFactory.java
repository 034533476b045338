/*
 * Provides the NavigationLauncher for the paperless web view activity from the settings navigation
 * module. It goes through one shared factory that holds no state.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class PaperlessWebviewScreenFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providePaperlessWebviewActivity();
    }

    /**
     * Its INSTANCE is built once and reused for every create() call.
     */
    public abstract static class InstanceHolder {
        public static final PaperlessWebviewScreenFactory INSTANCE = new PaperlessWebviewScreenFactory();

        public static PaperlessWebviewScreenFactory instance() {
            return INSTANCE;
        }
    }

    public static PaperlessWebviewScreenFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * A null from the module raises NullPointerException before any caller sees it.
     */
    public static NavigationLauncher providePaperlessWebviewActivity() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providePaperlessWebviewActivity());
    }
}
