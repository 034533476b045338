/*
 * Supplies the refill reminder ViewModel, typed as the base androidx ViewModel.
 * PharmacyModule.Companion.providesRefillReminderViewModel builds it from four inputs: a
 * PharmacyNotificationUseCase, an AnalyticsManager2, the PharmacyUseCases and a KaiserDeviceLog.
 * One provider is stored per input, and get() resolves all four in that order and hands them to
 * the static method, which throws NullPointerException if the module returns null. Two use case
 * types sit side by side in the parameter list, so keep the order in get() aligned with the static
 * method.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RefillReminderViewModelFactory implements Factory {
    /**
     * refillUseCaseProvider yields the notification use case, while useCaseProvider yields
     * PharmacyUseCases.
     */
    public final Provider<PharmacyNotificationUseCase> refillUseCaseProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<PharmacyUseCases> useCaseProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public RefillReminderViewModelFactory(Provider<PharmacyNotificationUseCase> refillUseCaseProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<PharmacyUseCases> useCaseProvider, Provider<KaiserDeviceLog> logProvider) {
        this.refillUseCaseProvider = refillUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = useCaseProvider;
        this.logProvider = logProvider;
    }

    public static RefillReminderViewModelFactory create(Provider<PharmacyNotificationUseCase> refillUseCaseProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<PharmacyUseCases> useCaseProvider, Provider<KaiserDeviceLog> logProvider) {
        return new RefillReminderViewModelFactory(refillUseCaseProvider, analyticsProvider, useCaseProvider, logProvider);
    }

    public static ViewModel providesRefillReminderViewModel(PharmacyNotificationUseCase pharmacyNotificationUseCase, AnalyticsManager2 analyticsManager2, PharmacyUseCases pharmacyUseCases, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesRefillReminderViewModel(pharmacyNotificationUseCase, analyticsManager2, pharmacyUseCases, kaiserDeviceLog));
    }

    /**
     * Resolves every provider on each call and keeps no ViewModel.
     */
    @Override
    public ViewModel get() {
        return providesRefillReminderViewModel(this.refillUseCaseProvider.get(), this.analyticsProvider.get(), this.useCaseProvider.get(), this.logProvider.get());
    }
}
