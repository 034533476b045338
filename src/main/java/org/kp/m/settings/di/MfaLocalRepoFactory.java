/*
 * Supplies the MFA enrollment local data source without any inputs, so the factory holds no state
 * and create always returns the one shared instance.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MfaLocalRepoFactory implements Factory {
    @Override
    public org.kp.m.settings.mfa.repository.local.MfaEnrollmentLocalDataSource get() {
        return provideMfaLocalRepo();
    }

    public static MfaLocalRepoFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call goes back to SettingsModule.Companion.provideMfaLocalRepo, and that method decides
     * whether a fresh data source comes back.
     */
    public static org.kp.m.settings.mfa.repository.local.MfaEnrollmentLocalDataSource provideMfaLocalRepo() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideMfaLocalRepo());
    }

    /**
     * The JVM initialises INSTANCE the first time the holder class is used, so the factory is
     * built lazily and only once, even when create is called from several threads.
     */
    public static abstract class InstanceHolder {
        public static final MfaLocalRepoFactory INSTANCE = new MfaLocalRepoFactory();

        public static MfaLocalRepoFactory getInstance() {
            return INSTANCE;
        }
    }
}
