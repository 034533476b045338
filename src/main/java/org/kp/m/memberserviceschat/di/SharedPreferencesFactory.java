/*
 * Produces SharedPreferences, the type ConnectLocalRepositoryFactory consumes, by passing the
 * Application from the wrapped Provider to MemberServicesChatModule.provideSharedPreference.
 * Nothing is cached, and a null module result raises an exception through Dagger's Preconditions.
 */
package org.kp.m.memberserviceschat.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
    public final Provider provider;

    public SharedPreferencesFactory(Provider provider) {
        this.provider = provider;
    }

    public static SharedPreferencesFactory create(Provider provider) {
        return new SharedPreferencesFactory(provider);
    }

    public static SharedPreferences provideSharedPreference(Application application) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideSharedPreference(application));
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreference((Application) provider.get());
    }
}
