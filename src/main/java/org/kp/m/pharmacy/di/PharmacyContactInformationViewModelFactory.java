/*
 * Supplies the contact information ViewModel to Dagger, typed as the base androidx ViewModel, by
 * passing a ContactInfoUseCase and an AnalyticsManager2 to
 * PharmacyModule.Companion.providePharmacyContactInformationViewModel. The instance stores one
 * provider for each input, and get() resolves both and goes through the static provide method,
 * which guards against a null module result.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.presentation.usecase.ContactInfoUseCase;

public final class PharmacyContactInformationViewModelFactory implements Factory {
    public final Provider<ContactInfoUseCase> useCaseProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;

    public PharmacyContactInformationViewModelFactory(Provider<ContactInfoUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PharmacyContactInformationViewModelFactory create(Provider<ContactInfoUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider) {
        return new PharmacyContactInformationViewModelFactory(useCaseProvider, analyticsProvider);
    }

    /**
     * The result has the base ViewModel type. checkNotNullFromProvides throws NullPointerException
     * on a null module result.
     */
    public static ViewModel providePharmacyContactInformationViewModel(ContactInfoUseCase contactInfoUseCase, AnalyticsManager2 analyticsManager2) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyContactInformationViewModel(contactInfoUseCase, analyticsManager2));
    }

    /**
     * On each call, reads the use case provider before the analytics provider, and keeps no
     * result.
     */
    @Override
    public ViewModel get() {
        return providePharmacyContactInformationViewModel(this.useCaseProvider.get(), this.analyticsProvider.get());
    }
}
