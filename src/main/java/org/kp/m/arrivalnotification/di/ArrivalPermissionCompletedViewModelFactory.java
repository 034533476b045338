/*
 * Supplies the ViewModel for the permission-completed screen. get() draws an analytics manager, an
 * ArrivalDetectionUseCase and a device log from three providers, in that order, and passes them to
 * ArrivalViewModelModule through provideArrivalPermissionCompletedViewModel.
 */
package org.kp.m.arrivalnotification.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ArrivalPermissionCompletedViewModelFactory implements Factory {
    /**
     * The providers are stored as raw types and cast in get(). The bindings must supply
     * AnalyticsManager2, ArrivalDetectionUseCase and the log type in that order, or get() throws
     * ClassCastException.
     */
    public final Provider analyticsManagerProvider;
    public final Provider arrivalDetectionUseCaseProvider;
    public final Provider kaiserDeviceLogProvider;

    @Override
    public ViewModel get() {
        return provideArrivalPermissionCompletedViewModel((AnalyticsManager2) this.analyticsManagerProvider.get(), (ArrivalDetectionUseCase) this.arrivalDetectionUseCaseProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }

    public ArrivalPermissionCompletedViewModelFactory(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider, Provider kaiserDeviceLogProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.arrivalDetectionUseCaseProvider = arrivalDetectionUseCaseProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    /**
     * Does the same as the constructor. It adds no caching, so each call returns a new factory.
     */
    public static ArrivalPermissionCompletedViewModelFactory create(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider, Provider kaiserDeviceLogProvider) {
        return new ArrivalPermissionCompletedViewModelFactory(analyticsManagerProvider, arrivalDetectionUseCaseProvider, kaiserDeviceLogProvider);
    }

    public static ViewModel provideArrivalPermissionCompletedViewModel(AnalyticsManager2 analyticsManager2, ArrivalDetectionUseCase arrivalDetectionUseCase, KaiserDeviceLog kaiserDeviceLog) {
        // A null from the module method becomes a NullPointerException here instead of reaching
        // the screen.
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.provideArrivalPermissionCompletedViewModel(analyticsManager2, arrivalDetectionUseCase, kaiserDeviceLog));
    }
}
