/*
 * Builds a UserLocalRepository from a SessionManager and a KaiserDeviceLog taken from two
 * providers. get() reads both providers on every call and constructs a new repository each time,
 * so nothing is cached here.
 */
package org.kp.m.commons.data.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class UserInfoFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider loggerProvider;

    /**
     * The provider values are cast without a check, so a provider that yields another type fails
     * here with ClassCastException rather than at wiring time.
     */
    @Override
    public UserLocalRepository get() {
        return newInstance((SessionManager) this.commonsProvider.get(), (KaiserDeviceLog) this.loggerProvider.get());
    }

    public UserInfoFactory(Provider commonsProvider, Provider loggerProvider) {
        this.commonsProvider = commonsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static UserInfoFactory create(Provider commonsProvider, Provider loggerProvider) {
        return new UserInfoFactory(commonsProvider, loggerProvider);
    }

    public static UserLocalRepository newInstance(SessionManager sessionManager, KaiserDeviceLog kaiserDeviceLog) {
        return new UserLocalRepository(sessionManager, kaiserDeviceLog);
    }
}
