/*
 * Supplies the NavigationLauncher from
 * DevToolsNavigationModule.providesNavigateToWayfindingConfigScreen; each get() asks the module
 * again and throws NullPointerException on null.
 */
package org.kp.m.devtools.di;

public final class NavigateToWayfindingConfigFactory implements dagger.internal.Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToWayfindingConfigScreen();
    }

    public static NavigateToWayfindingConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToWayfindingConfigScreen() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToWayfindingConfigScreen());
    }

    /**
     * INSTANCE is built lazily on first access, and JVM class initialization guarantees only one
     * is made.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToWayfindingConfigFactory INSTANCE = new NavigateToWayfindingConfigFactory();
    }
}
