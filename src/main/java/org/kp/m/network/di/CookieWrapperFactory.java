/*
 * Supplies the session cookie store through Dagger by delegating each get() to the stored module's
 * providesCookieWrapper(); the static method can also be called directly with any module.
 */
package org.kp.m.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.network.SessionCookieStore;

public final class CookieWrapperFactory implements Factory {
    public final NetworkModule networkModule;

    @Override // javax.inject.Provider
    public SessionCookieStore get() {
        return providesCookieWrapper(this.networkModule);
    }

    public CookieWrapperFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    public static CookieWrapperFactory create(NetworkModule networkModule) {
        return new CookieWrapperFactory(networkModule);
    }

    public static SessionCookieStore providesCookieWrapper(NetworkModule networkModule) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null store.
        return Preconditions.checkNotNullFromProvides(networkModule.providesCookieWrapper());
    }
}
