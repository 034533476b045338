/*
 * Supplies the NavigationLauncher from
 * DevToolsNavigationModule.providesNavigateToDeviceLogDetailsScreen, querying the module on each
 * get() and throwing NullPointerException if it returns null.
 */
package org.kp.m.devtools.di;

public final class NavigateToDeviceLogDetailsFactory implements dagger.internal.Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToDeviceLogDetailsScreen();
    }

    public static NavigateToDeviceLogDetailsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToDeviceLogDetailsScreen() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToDeviceLogDetailsScreen());
    }

    /**
     * Holds the one factory instance, created on first access to INSTANCE under JVM
     * class-initialization locking.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToDeviceLogDetailsFactory INSTANCE = new NavigateToDeviceLogDetailsFactory();
    }
}
