/*
 * Builds the ViewModel for the special instruction NDD screen from PharmacyUseCases and an
 * analytics manager. Each get call resolves both providers and passes them to
 * PharmacyModule.Companion.provideSpecialInstructionNDDViewModel, with a null result rejected.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialInstructionNDDViewModelFactory implements Factory<ViewModel> {
    public final Provider<PharmacyUseCases> pharmacyUseCasesProvider;
    public final Provider<AnalyticsManager2> analyticsManagerProvider;

    /**
     * Takes the use cases first and analytics second, the reverse of SortListViewModelFactory. The
     * types differ, so a swapped call does not compile.
     */
    public SpecialInstructionNDDViewModelFactory(Provider<PharmacyUseCases> provider,
                                                 Provider<AnalyticsManager2> provider2) {
        this.pharmacyUseCasesProvider = provider;
        this.analyticsManagerProvider = provider2;
    }

    public static SpecialInstructionNDDViewModelFactory create(Provider<PharmacyUseCases> provider,
                                                               Provider<AnalyticsManager2> provider2) {
        return new SpecialInstructionNDDViewModelFactory(provider, provider2);
    }

    /**
     * Both providers are resolved anew on every call. Nothing from an earlier call is reused by
     * this factory.
     */
    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideSpecialInstructionNDDViewModel(this.pharmacyUseCasesProvider.get(),
                this.analyticsManagerProvider.get());
    }

    /**
     * Static form for callers already holding both values. It forwards them in order and throws a
     * NullPointerException if the module method returns null.
     */
    public static ViewModel provideSpecialInstructionNDDViewModel(PharmacyUseCases pharmacyUseCases,
                                                                  AnalyticsManager2 analyticsManager2) {
        return Preconditions.checkNotNullFromProvides(
                PharmacyModule.Companion.provideSpecialInstructionNDDViewModel(pharmacyUseCases, analyticsManager2));
    }
}
