/*
 * Dagger factory without inputs that yields the NavigationLauncher for the reply-message screen
 * from the singleton MessagesNavigationModule.INSTANCE.
 */
package org.kp.m.messages.di;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ReplyMessageScreenFactory implements dagger.internal.Factory<NavigationLauncher> {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToReplyMessageScreen();
    }

    public static ReplyMessageScreenFactory create() {
        // Returns the single shared instance held by InstanceHolder.
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesNavigationToReplyMessageScreen() {
        // The module is asked on every get(), and a null launcher raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(MessagesNavigationModule.INSTANCE.providesNavigationToReplyMessageScreen());
    }

    public abstract static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, on the first create() call.
         */
        public static final ReplyMessageScreenFactory INSTANCE = new ReplyMessageScreenFactory();

        public static ReplyMessageScreenFactory getInstance() {
            return INSTANCE;
        }
    }
}
