/*
 * Dagger factory for WhatsNewUseCaseImpl, which is built from a WhatsNewRemoteDataSource and a
 * SharedPreferences. create keeps the two providers unresolved. get() reads one value from each
 * provider and passes the pair, in that order, to newInstance, which calls the constructor. Code
 * that already has both objects can call newInstance directly and skip the providers.
 */
package org.kp.m.whatsnew.usecase;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.whatsnew.repository.remote.WhatsNewRemoteDataSource;

public final class WhatsNewUseCaseImpl_Factory implements Factory<WhatsNewUseCaseImpl> {
    public final Provider<WhatsNewRemoteDataSource> remoteDataSourceProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public WhatsNewUseCaseImpl_Factory(Provider<WhatsNewRemoteDataSource> remoteDataSourceProvider, Provider<SharedPreferences> preferencesProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public WhatsNewUseCaseImpl get() {
        // This factory caches nothing, so every get() call returns a new use case.
        return newInstance(remoteDataSourceProvider.get(), preferencesProvider.get());
    }

    public static WhatsNewUseCaseImpl_Factory create(Provider<WhatsNewRemoteDataSource> remoteDataSourceProvider, Provider<SharedPreferences> preferencesProvider) {
        return new WhatsNewUseCaseImpl_Factory(remoteDataSourceProvider, preferencesProvider);
    }

    public static WhatsNewUseCaseImpl newInstance(WhatsNewRemoteDataSource whatsNewRemoteDataSource, SharedPreferences sharedPreferences) {
        return new WhatsNewUseCaseImpl(whatsNewRemoteDataSource, sharedPreferences);
    }
}
