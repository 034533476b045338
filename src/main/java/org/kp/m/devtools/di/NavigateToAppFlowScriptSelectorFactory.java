/*
 * Supplies the NavigationLauncher from
 * DevToolsNavigationModule.providesNavigateToAppFlowScriptSelector; get() asks the module each
 * time, and checkNotNullFromProvides turns a null result into NullPointerException.
 */
package org.kp.m.devtools.di;

public final class NavigateToAppFlowScriptSelectorFactory implements dagger.internal.Factory {
    @Override
    public org.kp.m.navigation.di.NavigationLauncher get() {
        return providesNavigateToAppFlowScriptSelector();
    }

    public static NavigateToAppFlowScriptSelectorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static org.kp.m.navigation.di.NavigationLauncher providesNavigateToAppFlowScriptSelector() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesNavigateToAppFlowScriptSelector());
    }

    /**
     * Lazy holder: the shared factory is built when INSTANCE is first read, so every create() call
     * returns that same object.
     */
    public abstract static class InstanceHolder {
        public static final NavigateToAppFlowScriptSelectorFactory INSTANCE = new NavigateToAppFlowScriptSelectorFactory();
    }
}
