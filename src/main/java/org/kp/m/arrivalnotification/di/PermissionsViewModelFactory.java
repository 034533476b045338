/*
 * Supplies the ViewModel for the permissions screen from four providers. get() resolves an
 * analytics manager, an ArrivalDetectionUseCase, an ArrivalPermissionExperienceUseCase and a
 * device log, casts each, and forwards them in that order through providePermissionsViewModel to
 * ArrivalViewModelModule. The static method can also be called directly with ready instances,
 * without the providers.
 */
package org.kp.m.arrivalnotification.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PermissionsViewModelFactory implements Factory {
    /**
     * The four providers are raw types, so correctness rests on the constructor's argument order.
     * Each one is cast to a fixed type in get(), and a swap shows up only as a ClassCastException
     * on first use.
     */
    public final Provider analyticsManagerProvider;
    public final Provider arrivalDetectionUseCaseProvider;
    public final Provider permissionExperienceUseCaseProvider;
    public final Provider kaiserDeviceLogProvider;

    @Override
    public ViewModel get() {
        // All four providers are resolved before the module is called. A failure in any provider
        // stops ViewModel creation before the module runs.
        return providePermissionsViewModel((AnalyticsManager2) this.analyticsManagerProvider.get(), (ArrivalDetectionUseCase) this.arrivalDetectionUseCaseProvider.get(), (ArrivalPermissionExperienceUseCase) this.permissionExperienceUseCaseProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }

    public PermissionsViewModelFactory(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider, Provider permissionExperienceUseCaseProvider, Provider kaiserDeviceLogProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.arrivalDetectionUseCaseProvider = arrivalDetectionUseCaseProvider;
        this.permissionExperienceUseCaseProvider = permissionExperienceUseCaseProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static PermissionsViewModelFactory create(Provider analyticsManagerProvider, Provider arrivalDetectionUseCaseProvider, Provider permissionExperienceUseCaseProvider, Provider kaiserDeviceLogProvider) {
        return new PermissionsViewModelFactory(analyticsManagerProvider, arrivalDetectionUseCaseProvider, permissionExperienceUseCaseProvider, kaiserDeviceLogProvider);
    }

    public static ViewModel providePermissionsViewModel(AnalyticsManager2 analyticsManager2, ArrivalDetectionUseCase arrivalDetectionUseCase, ArrivalPermissionExperienceUseCase arrivalPermissionExperienceUseCase, KaiserDeviceLog kaiserDeviceLog) {
        // A null result from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.providePermissionsViewModel(analyticsManager2, arrivalDetectionUseCase, arrivalPermissionExperienceUseCase, kaiserDeviceLog));
    }
}
