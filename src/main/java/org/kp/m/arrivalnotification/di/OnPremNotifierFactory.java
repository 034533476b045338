/*
 * Provides an ArrivalDetectionStream built from SharedPreferences. get() resolves the preferences
 * from its provider and passes them to the Companion of ArrivalViewModelModule, and a null result
 * raises NullPointerException.
 */
package org.kp.m.arrivalnotification.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.arrivalnotification.usecase.ArrivalDetectionStream;

public final class OnPremNotifierFactory implements Factory {
    public final Provider sharedPreferencesProvider;

    @Override
    public ArrivalDetectionStream get() {
        // The provider must be bound to SharedPreferences. It is queried on each get() call, not
        // once at construction.
        return provideOnPremNotifier((SharedPreferences) this.sharedPreferencesProvider.get());
    }

    public OnPremNotifierFactory(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static OnPremNotifierFactory create(Provider sharedPreferencesProvider) {
        return new OnPremNotifierFactory(sharedPreferencesProvider);
    }

    public static ArrivalDetectionStream provideOnPremNotifier(SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.Companion.provideOnPremNotifier(sharedPreferences));
    }
}
