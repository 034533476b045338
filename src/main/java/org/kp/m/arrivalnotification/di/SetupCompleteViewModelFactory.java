/*
 * Supplies the ViewModel for the setup-complete screen. get() resolves an analytics manager, an
 * ArrivalDetectionUseCase and a device log from its providers and forwards them through
 * provideSetupCompleteVm to ArrivalViewModelModule, whose result must not be null.
 */
package org.kp.m.arrivalnotification.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SetupCompleteViewModelFactory implements Factory {
    /**
     * These are stored as raw Provider types, and the constructor's parameter order fixes which
     * cast each one gets in get(). Bindings passed out of order fail with ClassCastException.
     */
    public final Provider analyticsManagerProvider;
    public final Provider arrivalDetectionUseCaseProvider;
    public final Provider kaiserDeviceLogProvider;

    @Override
    public ViewModel get() {
        // The providers are asked again on every call, so each get() uses the bindings' current
        // results, not values captured at construction.
        return provideSetupCompleteVm((AnalyticsManager2) this.analyticsManagerProvider.get(), (ArrivalDetectionUseCase) this.arrivalDetectionUseCaseProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }

    public SetupCompleteViewModelFactory(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider, Provider kaiserDeviceLogProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.arrivalDetectionUseCaseProvider = arrivalDetectionUseCaseProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static SetupCompleteViewModelFactory create(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider, Provider kaiserDeviceLogProvider) {
        return new SetupCompleteViewModelFactory(analyticsManagerProvider, arrivalDetectionUseCaseProvider, kaiserDeviceLogProvider);
    }

    public static ViewModel provideSetupCompleteVm(AnalyticsManager2 analyticsManager2, ArrivalDetectionUseCase arrivalDetectionUseCase, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.provideSetupCompleteVm(analyticsManager2, arrivalDetectionUseCase, kaiserDeviceLog));
    }
}
