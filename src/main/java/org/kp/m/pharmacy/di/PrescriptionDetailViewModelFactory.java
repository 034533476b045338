/*
 * Builds the prescription detail view model from six providers: the prescription details use case,
 * analytics, the API status observables, the device log, the medication list use case and the
 * pharmacy use case. get resolves each provider, casts it to its expected type and passes all six
 * to the pharmacy module's companion method, whose result must not be null. The constructor,
 * create and the static method take the providers in one order, which differs from the field
 * order.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PrescriptionDetailViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider deviceLogProvider;
    public final Provider medicationListProvider;
    public final Provider observablesProvider;
    public final Provider pharmacyUseCaseProvider;
    public final Provider prescriptionDetailUseCaseProvider;

    public PrescriptionDetailViewModelFactory(Provider prescriptionDetailUseCase, Provider analytics, Provider observables, Provider deviceLog, Provider medicationList, Provider pharmacyUseCase) {
        this.prescriptionDetailUseCaseProvider = prescriptionDetailUseCase;
        this.analyticsProvider = analytics;
        this.observablesProvider = observables;
        this.deviceLogProvider = deviceLog;
        this.medicationListProvider = medicationList;
        this.pharmacyUseCaseProvider = pharmacyUseCase;
    }

    @Override
    public ViewModel get() {
        // Every call resolves all six providers again; the factory keeps no built view model
        // between calls.
        return providesPrescriptionDetailViewModel((PrescriptionDetailsUseCase) this.prescriptionDetailUseCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (PharmacyApiStatusObservables) this.observablesProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (MedicationListUseCase) this.medicationListProvider.get(), (PharmacyUseCases) this.pharmacyUseCaseProvider.get());
    }

    /**
     * Arguments are raw providers matched only by position, so a swapped pair compiles and fails
     * later as a ClassCastException in get.
     */
    public static PrescriptionDetailViewModelFactory create(Provider prescriptionDetailUseCase, Provider analytics, Provider observables, Provider deviceLog, Provider medicationList, Provider pharmacyUseCase) {
        return new PrescriptionDetailViewModelFactory(prescriptionDetailUseCase, analytics, observables, deviceLog, medicationList, pharmacyUseCase);
    }

    public static ViewModel providesPrescriptionDetailViewModel(PrescriptionDetailsUseCase prescriptionDetailUseCase, AnalyticsManager2 analytics, PharmacyApiStatusObservables observables, KaiserDeviceLog deviceLog, MedicationListUseCase medicationList, PharmacyUseCases pharmacyUseCase) {
        // A null from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesPrescriptionDetailViewModel(prescriptionDetailUseCase, analytics, observables, deviceLog, medicationList, pharmacyUseCase));
    }
}
