/*
 * Supplies the ViewModel for local notifications to Dagger. get() takes an ArrivalDetectionUseCase
 * from its provider and passes it through provideArrivalLocalNotificationsViewModel, which
 * delegates to ArrivalViewModelModule and rejects a null result.
 */
package org.kp.m.arrivalnotification.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;

public final class ArrivalLocalNotificationsViewModelFactory implements Factory {
    public final Provider arrivalDetectionUseCaseProvider;

    @Override
    public ViewModel get() {
        return provideArrivalLocalNotificationsViewModel((ArrivalDetectionUseCase) this.arrivalDetectionUseCaseProvider.get());
    }

    public ArrivalLocalNotificationsViewModelFactory(Provider arrivalDetectionUseCaseProvider) {
        this.arrivalDetectionUseCaseProvider = arrivalDetectionUseCaseProvider;
    }

    public static ArrivalLocalNotificationsViewModelFactory create(Provider arrivalDetectionUseCaseProvider) {
        return new ArrivalLocalNotificationsViewModelFactory(arrivalDetectionUseCaseProvider);
    }

    public static ViewModel provideArrivalLocalNotificationsViewModel(ArrivalDetectionUseCase arrivalDetectionUseCase) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.provideArrivalLocalNotificationsViewModel(arrivalDetectionUseCase));
    }
}
