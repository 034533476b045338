/*
 * Supplies the PharmacyRoomDatabase from the Application via
 * PharmacyModule.Companion.providePharmacyDatabase$pharmacy_release. get() reads the Application
 * provider and passes it to the static method, which rejects a null database with a
 * NullPointerException.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.repository.local.PharmacyRoomDatabase;

public final class PharmacyDatabaseFactory implements Factory {
    public final Provider<Application> applicationProvider;

    public PharmacyDatabaseFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static PharmacyDatabaseFactory create(Provider<Application> applicationProvider) {
        return new PharmacyDatabaseFactory(applicationProvider);
    }

    public static PharmacyRoomDatabase providePharmacyDatabase$pharmacy_release(Application application) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyDatabase$pharmacy_release(application));
    }

    /**
     * This class does not keep the database between calls. Each call reaches the module again, so
     * having only one database depends on the module or on scoping.
     */
    @Override
    public PharmacyRoomDatabase get() {
        return providePharmacyDatabase$pharmacy_release(this.applicationProvider.get());
    }
}
