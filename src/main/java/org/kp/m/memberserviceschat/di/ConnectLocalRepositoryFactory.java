/*
 * Creates the ConnectLocalRepository from a SessionManager and SharedPreferences. Both are
 * resolved on each get() and passed to MemberServicesChatModule.providesConnectLocalRepository.
 */
package org.kp.m.memberserviceschat.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.memberserviceschat.connect.repository.local.ConnectLocalRepository;

public final class ConnectLocalRepositoryFactory implements Factory {
    public final Provider commonsHelperProvider;
    public final Provider sharedPreferencesProvider;

    /**
     * The first argument supplies the SessionManager (kept as commonsHelperProvider) and the
     * second the SharedPreferences, a type that SharedPreferencesFactory in this package produces.
     */
    public ConnectLocalRepositoryFactory(Provider provider, Provider provider2) {
        this.commonsHelperProvider = provider;
        this.sharedPreferencesProvider = provider2;
    }

    public static ConnectLocalRepositoryFactory create(Provider provider, Provider provider2) {
        return new ConnectLocalRepositoryFactory(provider, provider2);
    }

    /**
     * This static entry point serves callers that already hold both values, and it still throws if
     * the module returns null.
     */
    public static ConnectLocalRepository providesConnectLocalRepository(SessionManager sessionManager, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesConnectLocalRepository(sessionManager, sharedPreferences));
    }

    @Override
    public ConnectLocalRepository get() {
        return providesConnectLocalRepository((SessionManager) this.commonsHelperProvider.get(), (SharedPreferences) this.sharedPreferencesProvider.get());
    }
}
