/*
 * Supplies the record list DAO: the medical record info database provider is resolved and passed
 * to MmrModule.provideMedicalRecordConfigDao. MedicalRecordInfoDatabaseFactory produces the same
 * database type that this factory's provider supplies. Resolution happens only in get(), once per
 * call.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase;
import org.kp.m.mmr.recordlist.repository.local.RecordListDao;

public final class MedicalRecordConfigDaoFactory implements Factory<RecordListDao> {
    public final MmrModule module;
    public final Provider<MedicalRecordInfoDatabase> databaseProvider;

    public MedicalRecordConfigDaoFactory(MmrModule mmrModule, Provider<MedicalRecordInfoDatabase> databaseProvider) {
        this.module = mmrModule;
        this.databaseProvider = databaseProvider;
    }

    public static MedicalRecordConfigDaoFactory create(MmrModule mmrModule, Provider<MedicalRecordInfoDatabase> databaseProvider) {
        return new MedicalRecordConfigDaoFactory(mmrModule, databaseProvider);
    }

    public static RecordListDao provideMedicalRecordConfigDao(MmrModule mmrModule, MedicalRecordInfoDatabase medicalRecordInfoDatabase) {
        RecordListDao provideMedicalRecordConfigDao = mmrModule.provideMedicalRecordConfigDao(medicalRecordInfoDatabase);
        // Throws NullPointerException if the module returns a null DAO.
        Preconditions.checkNotNullFromProvides(provideMedicalRecordConfigDao);
        return provideMedicalRecordConfigDao;
    }

    @Override
    public RecordListDao get() {
        // The database is obtained before the module is called, so a failing database provider
        // prevents the DAO from being created.
        return provideMedicalRecordConfigDao(this.module, (MedicalRecordInfoDatabase) this.databaseProvider.get());
    }
}
