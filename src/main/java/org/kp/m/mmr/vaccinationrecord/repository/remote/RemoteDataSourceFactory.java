/*
 * A Dagger factory that builds a VaccinationRecordRemoteRepositoryImpl from a SessionManager and a
 * MedicalRecordBusiness. create only wraps the two providers. get() resolves both and passes them
 * to newInstance, which invokes the constructor, so each get() yields a new repository.
 */
package org.kp.m.mmr.vaccinationrecord.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.mmr.business.MedicalRecordBusiness;

public final class RemoteDataSourceFactory implements Factory<VaccinationRecordRemoteRepositoryImpl> {
    public final Provider<SessionManager> commonsProvider;
    public final Provider<MedicalRecordBusiness> businessProvider;

    public RemoteDataSourceFactory(Provider<SessionManager> commonsProvider, Provider<MedicalRecordBusiness> businessProvider) {

        this.commonsProvider = commonsProvider;
        this.businessProvider = businessProvider;
    }

    @Override
    public VaccinationRecordRemoteRepositoryImpl get() {
        return newInstance(commonsProvider.get(), businessProvider.get());
    }

    public static RemoteDataSourceFactory create(Provider<SessionManager> commonsProvider, Provider<MedicalRecordBusiness> businessProvider) {
        return new RemoteDataSourceFactory(commonsProvider, businessProvider);
    }

    /**
     * Takes objects that are already resolved, so callers can build the repository without going
     * through providers.
     */
    public static VaccinationRecordRemoteRepositoryImpl newInstance(SessionManager sessionManager, MedicalRecordBusiness medicalRecordBusiness) {
        return new VaccinationRecordRemoteRepositoryImpl(sessionManager, medicalRecordBusiness);
    }
}
