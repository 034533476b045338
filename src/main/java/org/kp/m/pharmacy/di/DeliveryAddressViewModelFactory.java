/*
 * Supplies the delivery address ViewModel to Dagger, typed only as the base androidx ViewModel, by
 * passing a DeliveryAddressUseCase and an AnalyticsManager2 into
 * PharmacyModule.Companion.provideDeliveryAddressViewModel. get() reads both providers and routes
 * them through the static provide method, which turns a null module result into a
 * NullPointerException.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.deliveryaddresslist.usecase.DeliveryAddressUseCase;

public final class DeliveryAddressViewModelFactory implements Factory {
    public final Provider<DeliveryAddressUseCase> useCaseProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;

    public DeliveryAddressViewModelFactory(Provider<DeliveryAddressUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DeliveryAddressViewModelFactory create(Provider<DeliveryAddressUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider) {
        return new DeliveryAddressViewModelFactory(useCaseProvider, analyticsProvider);
    }

    public static ViewModel provideDeliveryAddressViewModel(DeliveryAddressUseCase deliveryAddressUseCase, AnalyticsManager2 analyticsManager2) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideDeliveryAddressViewModel(deliveryAddressUseCase, analyticsManager2));
    }

    /**
     * The declared result is the base ViewModel type. Nothing is cached, so each call asks both
     * providers again.
     */
    @Override
    public ViewModel get() {
        return provideDeliveryAddressViewModel(this.useCaseProvider.get(), this.analyticsProvider.get());
    }
}
