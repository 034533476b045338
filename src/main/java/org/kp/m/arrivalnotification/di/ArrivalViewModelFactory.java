/*
 * Supplies a ViewModel built from an analytics manager and an ArrivalDetectionUseCase. get()
 * resolves both providers, casts them, and forwards them through provideVm to
 * ArrivalViewModelModule.provideVm, whose result must not be null.
 */
package org.kp.m.arrivalnotification.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;

public final class ArrivalViewModelFactory implements Factory {
    public final Provider analyticsManagerProvider;
    public final Provider arrivalDetectionUseCaseProvider;

    @Override
    public ViewModel get() {
        // Argument order matters: analytics comes first and the use case second, matching the
        // provideVm signature. Providers swapped at construction would fail these casts.
        return provideVm((AnalyticsManager2) this.analyticsManagerProvider.get(), (ArrivalDetectionUseCase) this.arrivalDetectionUseCaseProvider.get());
    }

    public ArrivalViewModelFactory(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.arrivalDetectionUseCaseProvider = arrivalDetectionUseCaseProvider;
    }

    public static ArrivalViewModelFactory create(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider) {
        return new ArrivalViewModelFactory(analyticsManagerProvider, arrivalDetectionUseCaseProvider);
    }

    public static ViewModel provideVm(AnalyticsManager2 analyticsManager2, ArrivalDetectionUseCase arrivalDetectionUseCase) {
        // A null result from the module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.provideVm(analyticsManager2, arrivalDetectionUseCase));
    }
}
