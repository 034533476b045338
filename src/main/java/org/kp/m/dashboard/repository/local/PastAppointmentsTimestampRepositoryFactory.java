/*
 * Supplies PastAppointmentTimestampDataSourceImpl to Dagger from a PastAppointmentsTimestampDao
 * provider. The static create and newInstance build the same objects with or without that
 * provider.
 */
package org.kp.m.dashboard.repository.local;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PastAppointmentsTimestampRepositoryFactory implements Factory<PastAppointmentTimestampDataSourceImpl> {
    public final Provider<PastAppointmentsTimestampDao> dbProvider;

    public PastAppointmentsTimestampRepositoryFactory(Provider<PastAppointmentsTimestampDao> dbProvider2) {
        this.dbProvider = dbProvider2;
    }

    @Override
    public PastAppointmentTimestampDataSourceImpl get() {
        // The DAO provider is resolved on each call, and every call builds a new data source.
        return newInstance(this.dbProvider.get());
    }

    public static PastAppointmentsTimestampRepositoryFactory create(Provider<PastAppointmentsTimestampDao> dbProvider2) {
        return new PastAppointmentsTimestampRepositoryFactory(dbProvider2);
    }

    public static PastAppointmentTimestampDataSourceImpl newInstance(PastAppointmentsTimestampDao db) {
        return new PastAppointmentTimestampDataSourceImpl(db);
    }
}
