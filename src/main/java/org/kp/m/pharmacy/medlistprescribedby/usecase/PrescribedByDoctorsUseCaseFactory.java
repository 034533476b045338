/*
 * Dagger Factory that produces a PrescribedByUseCaseImpl from three raw Providers. create only
 * stores the Providers. get() resolves each one, casts it to SessionManager,
 * MedicationListLocalDataSource or PharmacyCache, and passes the results to newInstance, which
 * calls the constructor. Every get() therefore yields a new use-case instance.
 */
package org.kp.m.pharmacy.medlistprescribedby.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource;
import org.kp.m.pharmacy.repository.local.PharmacyCache;

public final class PrescribedByDoctorsUseCaseFactory implements Factory<PrescribedByUseCaseImpl> {
    public final Provider appUtils;
    public final Provider medicationListLocalDataSource;
    /**
     * This Provider must supply a PharmacyCache, as the cast in get() requires.
     */
    public final Provider prescriptionLocalDataSource;

    public PrescribedByDoctorsUseCaseFactory(Provider appUtils, Provider medicationListLocalDataSource, Provider prescriptionLocalDataSource) {
        this.appUtils = appUtils;
        this.medicationListLocalDataSource = medicationListLocalDataSource;
        this.prescriptionLocalDataSource = prescriptionLocalDataSource;
    }

    public static PrescribedByDoctorsUseCaseFactory create(Provider appUtils, Provider medicationListLocalDataSource, Provider prescriptionLocalDataSource) {
        return new PrescribedByDoctorsUseCaseFactory(appUtils, medicationListLocalDataSource, prescriptionLocalDataSource);
    }

    public static PrescribedByUseCaseImpl newInstance(SessionManager appUtils, MedicationListLocalDataSource medicationListLocalDataSource, PharmacyCache prescriptionLocalDataSource) {
        return new PrescribedByUseCaseImpl(appUtils, medicationListLocalDataSource, prescriptionLocalDataSource);
    }

    @Override
    public PrescribedByUseCaseImpl get() {
        // The arguments follow the constructor's order. A Provider that supplies the wrong type
        // throws ClassCastException at this cast.
        return newInstance((SessionManager) this.appUtils.get(), (MedicationListLocalDataSource) this.medicationListLocalDataSource.get(), (PharmacyCache) this.prescriptionLocalDataSource.get());
    }
}
