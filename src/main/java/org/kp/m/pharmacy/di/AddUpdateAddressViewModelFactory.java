/*
 * Builds the ViewModel for the add/update address flow as a dagger.internal.Factory. The
 * AddressUseCase and AnalyticsManager2 providers are stored at construction and read only when
 * get() runs. get() passes both values, in that order, through the static method of the same name
 * to PharmacyModule.Companion. The static method can also be called directly with ready instances,
 * skipping the providers; a null result from the module becomes a NullPointerException.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCase;

public final class AddUpdateAddressViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AddressUseCase> addUpdateAddressUseCase;
    public final javax.inject.Provider<AnalyticsManager2> analytics;

    public AddUpdateAddressViewModelFactory(javax.inject.Provider<AddressUseCase> addUpdateAddressUseCase,
                                             javax.inject.Provider<AnalyticsManager2> analytics) {
        this.addUpdateAddressUseCase = addUpdateAddressUseCase;
        this.analytics = analytics;
    }

    public static AddUpdateAddressViewModelFactory create(javax.inject.Provider<AddressUseCase> addUpdateAddressUseCase,
                                                           javax.inject.Provider<AnalyticsManager2> analytics) {
        return new AddUpdateAddressViewModelFactory(addUpdateAddressUseCase, analytics);
    }

    public static ViewModel providesAddUpdateAddressViewModel(AddressUseCase addressUseCase,
                                                               AnalyticsManager2 analyticsManager2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesAddUpdateAddressViewModel(addressUseCase, analyticsManager2));
    }

    @Override
    public ViewModel get() {
        // Each call reads both providers afresh and asks the module again, so nothing here keeps
        // the ViewModel between calls.
        return providesAddUpdateAddressViewModel(addUpdateAddressUseCase.get(), analytics.get());
    }
}
