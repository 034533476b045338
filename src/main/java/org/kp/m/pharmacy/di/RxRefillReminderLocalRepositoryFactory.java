/*
 * Supplies the RefillReminderLocalDataSource from the Application via
 * PharmacyModule.Companion.providesRxRefillReminderLocalRepository$pharmacy_release. The single
 * stored provider is read in get(), and the value goes through the static method, which throws
 * NullPointerException if the module returns null.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource;

public final class RxRefillReminderLocalRepositoryFactory implements Factory {
    public final Provider<Application> applicationProvider;

    public RxRefillReminderLocalRepositoryFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static RxRefillReminderLocalRepositoryFactory create(Provider<Application> applicationProvider) {
        return new RxRefillReminderLocalRepositoryFactory(applicationProvider);
    }

    public static RefillReminderLocalDataSource providesRxRefillReminderLocalRepository$pharmacy_release(Application application) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesRxRefillReminderLocalRepository$pharmacy_release(application));
    }

    /**
     * Resolves the Application and asks the module again on every call; nothing is cached.
     */
    @Override
    public RefillReminderLocalDataSource get() {
        return providesRxRefillReminderLocalRepository$pharmacy_release(this.applicationProvider.get());
    }
}
