/*
 * Supplies the profile local store through the NotificationSettingsModule singleton. The factory
 * has no fields, so create() always returns the one holder instance instead of building a new one.
 */
package org.kp.m.notificationsettingsprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalStore;

public final class ProfileLocalRepositoryFactory implements Factory {
    @Override // javax.inject.Provider
    public ProfileLocalStore get() {
        return provideProfileLocalRepository();
    }

    public static ProfileLocalRepositoryFactory create() {
        return ProfileLocalRepositoryHolder.getInstance();
    }

    public static ProfileLocalStore provideProfileLocalRepository() {
        // checkNotNullFromProvides throws when the module returns null, so a missing store
        // surfaces at injection.
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideProfileLocalRepository());
    }

    public abstract static class ProfileLocalRepositoryHolder {
        /**
         * Initialised when the holder class is first used, and shared by every create() call.
         */
        public static final ProfileLocalRepositoryFactory INSTANCE = new ProfileLocalRepositoryFactory();

        public static ProfileLocalRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
