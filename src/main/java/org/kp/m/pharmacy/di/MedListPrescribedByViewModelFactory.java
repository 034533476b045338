/*
 * Builds the ViewModel for the prescribed-by medication list from an analytics manager and a
 * PrescribedByDoctorsUseCase. Both are held as providers and resolved anew on every get call. The
 * pair goes to PharmacyModule.Companion.provideMedListPrescribedByViewModel, whose result must be
 * non-null or checkNotNullFromProvides throws.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.medlistprescribedby.usecase.PrescribedByDoctorsUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedListPrescribedByViewModelFactory implements Factory<ViewModel> {
    public final Provider<AnalyticsManager2> analyticsManagerProvider;
    public final Provider<PrescribedByDoctorsUseCase> prescribedByDoctorsUseCaseProvider;

    public MedListPrescribedByViewModelFactory(Provider<AnalyticsManager2> provider,
                                               Provider<PrescribedByDoctorsUseCase> provider2) {
        this.analyticsManagerProvider = provider;
        this.prescribedByDoctorsUseCaseProvider = provider2;
    }

    public static MedListPrescribedByViewModelFactory create(Provider<AnalyticsManager2> provider,
                                                             Provider<PrescribedByDoctorsUseCase> provider2) {
        return new MedListPrescribedByViewModelFactory(provider, provider2);
    }

    /**
     * Resolves analytics first and the use case second, matching the parameter order of the static
     * provider method. Each call produces a separate module invocation, so this factory keeps no
     * ViewModel of its own.
     */
    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideMedListPrescribedByViewModel(this.analyticsManagerProvider.get(),
                this.prescribedByDoctorsUseCaseProvider.get());
    }

    /**
     * Static path for callers holding both dependencies. A null return from the module method
     * surfaces here as a NullPointerException rather than reaching the caller.
     */
    public static ViewModel provideMedListPrescribedByViewModel(AnalyticsManager2 analyticsManager2,
                                                                PrescribedByDoctorsUseCase prescribedByDoctorsUseCase) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.provideMedListPrescribedByViewModel(analyticsManager2,
                        prescribedByDoctorsUseCase));
    }
}
