/*
 * Supplies the NavigationLauncher from
 * DevToolsNavigationModule.providesNavigateToFeatureFlagToggle; the module is called on every
 * get(), and a null result throws NullPointerException.
 */
package org.kp.m.devtools.di;

public final class NavigateToFeatureFlagToggleFactory implements dagger.internal.Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToFeatureFlagToggle();
    }

    public static NavigateToFeatureFlagToggleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToFeatureFlagToggle() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToFeatureFlagToggle());
    }

    /**
     * Deferring creation to this holder means INSTANCE exists only after create() is first called.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToFeatureFlagToggleFactory INSTANCE = new NavigateToFeatureFlagToggleFactory();
    }
}
