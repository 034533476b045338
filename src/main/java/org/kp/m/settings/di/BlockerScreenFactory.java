/*
 * Hands out the blocker screen's NavigationLauncher from the settings navigation module. The
 * factory takes no inputs, so one shared instance serves all callers.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class BlockerScreenFactory implements dagger.internal.Factory {
    @Override
    public NavigationLauncher get() {
        return providesBlockerScreen();
    }

    /**
     * The static final field is set when this holder class is first used, and that happens at most
     * once.
     */
    public abstract static class InstanceHolder {
        public static final BlockerScreenFactory INSTANCE = new BlockerScreenFactory();

        public static BlockerScreenFactory instance() {
            return INSTANCE;
        }
    }

    public static BlockerScreenFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * A null from the module fails here with NullPointerException.
     */
    public static NavigationLauncher providesBlockerScreen() {
        return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.providesBlockerScreen());
    }
}
