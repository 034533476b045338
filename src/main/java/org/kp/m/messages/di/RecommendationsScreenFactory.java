/*
 * Dagger factory without inputs that yields the NavigationLauncher for the recommendations screen
 * from the singleton MessagesNavigationModule.INSTANCE.
 */
package org.kp.m.messages.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class RecommendationsScreenFactory implements dagger.internal.Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToRecommendationsScreen();
    }

    public static RecommendationsScreenFactory create() {
        // Every create() returns the same holder instance, since the factory keeps no state.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToRecommendationsScreen() {
        // Each get() goes back to the navigation module, and a null launcher is rejected with
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(MessagesNavigationModule.INSTANCE.providesNavigationToRecommendationsScreen());
    }

    public abstract static class InstanceHolder {
        /**
         * Initialized when InstanceHolder is first touched, that is, on the first create() call.
         */
        public static final RecommendationsScreenFactory INSTANCE = new RecommendationsScreenFactory();

        public static RecommendationsScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
