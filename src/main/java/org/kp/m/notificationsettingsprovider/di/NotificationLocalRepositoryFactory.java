/*
 * Supplies the preferences local store by delegating to the NotificationSettingsModule singleton.
 * The factory holds no state, so create() returns one shared instance kept in a holder class.
 */
package org.kp.m.notificationsettingsprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalStore;

public final class NotificationLocalRepositoryFactory implements Factory {
    @Override // javax.inject.Provider
    public PreferencesLocalStore get() {
        return provideNotificationLocalRepository();
    }

    public static NotificationLocalRepositoryFactory create() {
        return LocalRepositoryHolder.getInstance();
    }

    public static PreferencesLocalStore provideNotificationLocalRepository() {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideNotificationLocalRepository());
    }

    public abstract static class LocalRepositoryHolder {
        /**
         * The JVM initialises this field when the holder class is first used, so one factory
         * instance serves every create() call.
         */
        public static final NotificationLocalRepositoryFactory INSTANCE = new NotificationLocalRepositoryFactory();

        public static NotificationLocalRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
