/*
 * Supplies the medical record database for injection. get() resolves the Application from its
 * provider and passes it to the app module, whose result must not be null.
 */
package org.kp.m.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase;

public final class MedicalRecordInfoDatabaseFactory implements Factory<MedicalRecordInfoDatabase> {
    public final Provider<Application> applicationProvider;

    public MedicalRecordInfoDatabaseFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static MedicalRecordInfoDatabaseFactory create(Provider<Application> applicationProvider) {
        return new MedicalRecordInfoDatabaseFactory(applicationProvider);
    }

    /**
     * Takes the Application itself as input. The module's result goes through Dagger's null check,
     * so a null database throws a NullPointerException here.
     */
    public static MedicalRecordInfoDatabase provideMedicalRecordInfoDatabase(Application application) {
        return (MedicalRecordInfoDatabase) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideMedicalRecordInfoDatabase(application));
    }

    @Override
    public MedicalRecordInfoDatabase get() {
        return provideMedicalRecordInfoDatabase(this.applicationProvider.get());
    }
}
