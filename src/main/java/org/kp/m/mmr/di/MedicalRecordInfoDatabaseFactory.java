/*
 * Supplies the medical record info database: get() resolves the Application provider and passes
 * it, with the module, to MmrModule.provideMedicalRecordInfoDatabase. Nothing here caches the
 * database. Each get() calls the module again, so reuse of one instance depends on the module or
 * on scoping outside this class.
 */
package org.kp.m.mmr.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase;

public final class MedicalRecordInfoDatabaseFactory implements Factory<MedicalRecordInfoDatabase> {
    public final MmrModule module;
    /**
     * Application provider; it is resolved on each get() call.
     */
    public final Provider<Application> applicationProvider;

    public MedicalRecordInfoDatabaseFactory(MmrModule mmrModule, Provider<Application> applicationProvider) {
        this.module = mmrModule;
        this.applicationProvider = applicationProvider;
    }

    public static MedicalRecordInfoDatabaseFactory create(MmrModule mmrModule, Provider<Application> applicationProvider) {
        return new MedicalRecordInfoDatabaseFactory(mmrModule, applicationProvider);
    }

    public static MedicalRecordInfoDatabase provideMedicalRecordInfoDatabase(MmrModule mmrModule, Application application) {
        MedicalRecordInfoDatabase provideMedicalRecordInfoDatabase = mmrModule.provideMedicalRecordInfoDatabase(application);
        // A null database from the module throws NullPointerException.
        Preconditions.checkNotNullFromProvides(provideMedicalRecordInfoDatabase);
        return provideMedicalRecordInfoDatabase;
    }

    @Override
    public MedicalRecordInfoDatabase get() {
        return provideMedicalRecordInfoDatabase(this.module, (Application) this.applicationProvider.get());
    }
}
