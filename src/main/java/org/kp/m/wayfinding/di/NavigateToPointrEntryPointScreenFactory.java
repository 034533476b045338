/*
 * Supplies a NavigationLauncher to Dagger. Both get and the static provide method ask
 * WayfindingEntryPointModule.INSTANCE for its launcher, which is
 * WayfindingEntryActivity.Companion, and throw if the result is null.
 */
package org.kp.m.wayfinding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPointrEntryPointScreenFactory implements Factory {

    /**
     * The holder builds the single factory on first access, so every create call returns the same
     * object and no state is kept per caller.
     */
    public abstract static class NavigateToPointrEntryPointScreenFactoryHolder {
        public static final NavigateToPointrEntryPointScreenFactory INSTANCE = new NavigateToPointrEntryPointScreenFactory();

        public static NavigateToPointrEntryPointScreenFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public NavigationLauncher get() {
        return providesNavigateToPointrEntryPointScreen();
    }

    public static NavigateToPointrEntryPointScreenFactory create() {
        return NavigateToPointrEntryPointScreenFactoryHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToPointrEntryPointScreen() {
        return Preconditions.checkNotNullFromProvides(WayfindingEntryPointModule.INSTANCE.providesNavigateToPointrEntryPointScreen());
    }
}
