/*
 * Supplies a NotificationRelay from AppModule.Companion.providesPushNotificationNotifier and
 * rejects null. It takes no inputs, so create() always returns the single holder instance.
 */
package org.kp.m.di;

import org.kp.m.fcm.usecase.NotificationRelay;

public final class PushNotificationNotifierFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        public static final PushNotificationNotifierFactory INSTANCE = new PushNotificationNotifierFactory();

        public static PushNotificationNotifierFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PushNotificationNotifierFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NotificationRelay providesPushNotificationNotifier() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesPushNotificationNotifier());
    }

    @Override // javax.inject.Provider
    public NotificationRelay get() {
        // Each call repeats the module call. This factory does not cache the relay, so any sharing
        // of one instance is decided by the module.
        return providesPushNotificationNotifier();
    }
}
