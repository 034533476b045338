/*
 * Supplies the launcher that opens the crash log screen: DevToolsNavigationModule returns
 * CrashLogActivity.Companion, and this factory passes it on after a null check.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class CrashLogSelectorFactory implements Factory<NavigationLauncher> {
    @Override // javax.inject.Provider
    public NavigationLauncher get() {
        return providesCrashLogSelector();
    }

    /**
     * No dependencies are needed, so all callers get the one instance kept in SingletonHolder.
     */
    public static CrashLogSelectorFactory create() {
        return SingletonHolder.getInstance();
    }

    public static NavigationLauncher providesCrashLogSelector() {
        return Preconditions.checkNotNullFromProvides(DevToolsNavigationModule.instance.providesCrashLogSelector());
    }

    public abstract static class SingletonHolder {
        public static final CrashLogSelectorFactory instance = new CrashLogSelectorFactory();

        public static CrashLogSelectorFactory getInstance() {
            return instance;
        }
    }
}
