/*
 * Supplies the launcher for the test user selector, which DevToolsNavigationModule returns as
 * UserPickerNavigator.INSTANCE, after a null check.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class TestUserSelectorFactory implements Factory<NavigationLauncher> {
    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return provideNavigateToTestUserSelector();
    }

    /**
     * Stateless, so every caller shares the instance created when SingletonHolder loads.
     */
    public static TestUserSelectorFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher provideNavigateToTestUserSelector() {
        // Unlike its neighbours, this method name starts with provide rather than provides,
        // matching the module method it calls.
        return Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.provideNavigateToTestUserSelector());
    }

    public abstract static class SingletonHolder {
        public static final TestUserSelectorFactory instance = new TestUserSelectorFactory();

        public static TestUserSelectorFactory getInstance() {
            return instance;
        }
    }
}
