/*
 * Supplies a NavigationLauncher from ActivityNavigationModule.providesEnvironmentSelectorActivity.
 * Because it needs no dependencies, one shared factory instance serves every caller.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class EnvironmentSelectorActivityFactory implements Factory {

    /**
     * The nested holder creates INSTANCE when the holder class is first initialized, which happens
     * on the first create() call. The factory is therefore built lazily and only once.
     */
    public abstract static class InstanceHolder {
        public static final EnvironmentSelectorActivityFactory INSTANCE = new EnvironmentSelectorActivityFactory();

        public static EnvironmentSelectorActivityFactory getInstance() {
            return INSTANCE;
        }
    }

    public static EnvironmentSelectorActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesEnvironmentSelectorActivity() {
        return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesEnvironmentSelectorActivity());
    }

    @Override
    public NavigationLauncher get() {
        return providesEnvironmentSelectorActivity();
    }
}
