/*
 * Supplies the NavigationLauncher from DevToolsNavigationModule.providesNavigateToLogsScreen,
 * calling the module on each get() and rejecting null with NullPointerException.
 */
package org.kp.m.devtools.di;

public final class NavigateToLogsScreenFactory implements dagger.internal.Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToLogsScreen();
    }

    public static NavigateToLogsScreenFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToLogsScreen() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToLogsScreen());
    }

    /**
     * create() always returns this INSTANCE, built once when the holder is first touched.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToLogsScreenFactory INSTANCE = new NavigateToLogsScreenFactory();
    }
}
