/*
 * Supplies the NavigationLauncher from
 * DevToolsNavigationModule.providesNavigateToEnvironmentSelector; every get() goes back to the
 * module, and null is rejected with NullPointerException.
 */
package org.kp.m.devtools.di;

public final class NavigateToEnvironmentSelectorFactory implements dagger.internal.Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToEnvironmentSelector();
    }

    public static NavigateToEnvironmentSelectorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToEnvironmentSelector() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToEnvironmentSelector());
    }

    /**
     * The single instance returned by create() is created when this holder class is first
     * initialized.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToEnvironmentSelectorFactory INSTANCE = new NavigateToEnvironmentSelectorFactory();
    }
}
