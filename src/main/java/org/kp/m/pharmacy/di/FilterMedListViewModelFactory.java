/*
 * Supplies the medication list filter ViewModel to Dagger by handing an AnalyticsManager2 and a
 * MedicationListUseCase to PharmacyModule.Companion.provideFilterMedListViewModel. Analytics comes
 * first and the use case second, the reverse of the delivery address ViewModel factory, and get()
 * keeps that order when it reads its two providers.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;

public final class FilterMedListViewModelFactory implements Factory {
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<MedicationListUseCase> useCaseProvider;

    public FilterMedListViewModelFactory(Provider<AnalyticsManager2> analyticsProvider, Provider<MedicationListUseCase> useCaseProvider) {
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static FilterMedListViewModelFactory create(Provider<AnalyticsManager2> analyticsProvider, Provider<MedicationListUseCase> useCaseProvider) {
        return new FilterMedListViewModelFactory(analyticsProvider, useCaseProvider);
    }

    /**
     * checkNotNullFromProvides rejects a null from the module with a NullPointerException instead
     * of returning it.
     */
    public static ViewModel provideFilterMedListViewModel(AnalyticsManager2 analyticsManager2, MedicationListUseCase medicationListUseCase) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideFilterMedListViewModel(analyticsManager2, medicationListUseCase));
    }

    @Override
    public ViewModel get() {
        return provideFilterMedListViewModel(this.analyticsProvider.get(), this.useCaseProvider.get());
    }
}
