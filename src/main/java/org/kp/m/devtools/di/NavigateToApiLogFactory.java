/*
 * Supplies the NavigationLauncher from DevToolsNavigationModule.providesNavigateToApiLog, asking
 * the module on every get() and turning null into NullPointerException; create() returns one
 * shared factory.
 */
package org.kp.m.devtools.di;

public final class NavigateToApiLogFactory implements dagger.internal.Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToApiLog();
    }

    public static NavigateToApiLogFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToApiLog() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToApiLog());
    }

    /**
     * INSTANCE is created on first access to this holder, and JVM class initialization makes that
     * single creation thread-safe.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToApiLogFactory INSTANCE = new NavigateToApiLogFactory();
    }
}
