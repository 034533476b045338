/*
 * Hands Dagger the NavigationLauncher returned by
 * NavigationProviders.INSTANCE.providesNavigateToWaitTimeDetailActivity, with no inputs. Every
 * create call returns the one factory instance kept in WaitTimeDetailHolder. Both get and the
 * static method reject a null launcher with NullPointerException.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToWaitTimeDetailFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigateToWaitTimeDetailActivity();
    }

    public static NavigateToWaitTimeDetailFactory create() {
        return WaitTimeDetailHolder.getInstance();
    }

    public static NavigationLauncher providesNavigateToWaitTimeDetailActivity() {
        return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToWaitTimeDetailActivity());
    }

    public abstract static class WaitTimeDetailHolder {
        public static final NavigateToWaitTimeDetailFactory INSTANCE = new NavigateToWaitTimeDetailFactory();

        public static NavigateToWaitTimeDetailFactory getInstance() {
            return INSTANCE;
        }
    }
}
