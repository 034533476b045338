/*
 * Builds the ViewModel for sorting the medication list from an analytics manager and a
 * MedicationListUseCase. Both providers are resolved on each get call and passed to
 * PharmacyModule.Companion.provideSortListViewModel, whose result must be non-null.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortListViewModelFactory implements Factory<ViewModel> {
    public final Provider<AnalyticsManager2> analyticsManagerProvider;
    public final Provider<MedicationListUseCase> medicationListUseCaseProvider;

    public SortListViewModelFactory(Provider<AnalyticsManager2> provider, Provider<MedicationListUseCase> provider2) {
        this.analyticsManagerProvider = provider;
        this.medicationListUseCaseProvider = provider2;
    }

    public static SortListViewModelFactory create(Provider<AnalyticsManager2> provider,
                                                  Provider<MedicationListUseCase> provider2) {
        return new SortListViewModelFactory(provider, provider2);
    }

    /**
     * Resolves analytics before the use case, matching the static method's parameter order. No
     * ViewModel is kept between calls.
     */
    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideSortListViewModel(this.analyticsManagerProvider.get(), this.medicationListUseCaseProvider.get());
    }

    /**
     * Static path taking resolved dependencies. A null from the module becomes a
     * NullPointerException via checkNotNullFromProvides.
     */
    public static ViewModel provideSortListViewModel(AnalyticsManager2 analyticsManager2,
                                                     MedicationListUseCase medicationListUseCase) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.provideSortListViewModel(analyticsManager2, medicationListUseCase));
    }
}
