/*
 * Dagger factory with no inputs that yields a NavigationLauncher from the singleton
 * MessagesNavigationModule.INSTANCE.
 */
package org.kp.m.messages.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class MyChartMessageScreenFactory implements dagger.internal.Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToMyChartMessageScreen();
    }

    public static MyChartMessageScreenFactory create() {
        // create returns one shared instance from InstanceHolder, because a factory without inputs
        // needs no per-instance state.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToMyChartMessageScreen() {
        // The navigation module is asked again on each call, and a null launcher raises
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(MessagesNavigationModule.INSTANCE.providesNavigationToMyChartMessageScreen());
    }

    public abstract static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which happens on the first create()
         * call.
         */
        public static final MyChartMessageScreenFactory INSTANCE = new MyChartMessageScreenFactory();

        public static MyChartMessageScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
