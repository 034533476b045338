/*
 * Dagger Factory that builds a NewMobileNumberUseCaseImpl. create keeps two raw Providers. Each
 * get() resolves them, casts one to NotificationSettingsProviderUseCase and the other to
 * AutoRefillLocalDataSource, then calls newInstance, which invokes the constructor, so every call
 * returns a new instance.
 */
package org.kp.m.pharmacy.newmobilenumber.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;

public final class NewMobileNumberUseCaseFactory implements Factory<NewMobileNumberUseCaseImpl> {
    public final Provider notificationSettingsUseCase;
    /**
     * Cast to AutoRefillLocalDataSource in get(), so the bound Provider must supply that type or
     * get() throws ClassCastException.
     */
    public final Provider prescriptionLocalDataSource;

    public NewMobileNumberUseCaseFactory(Provider notificationSettingsUseCase, Provider prescriptionLocalDataSource) {
        this.notificationSettingsUseCase = notificationSettingsUseCase;
        this.prescriptionLocalDataSource = prescriptionLocalDataSource;
    }

    public static NewMobileNumberUseCaseFactory create(Provider notificationSettingsUseCase, Provider prescriptionLocalDataSource) {
        return new NewMobileNumberUseCaseFactory(notificationSettingsUseCase, prescriptionLocalDataSource);
    }

    public static NewMobileNumberUseCaseImpl newInstance(NotificationSettingsProviderUseCase notificationSettingsUseCase, AutoRefillLocalDataSource prescriptionLocalDataSource) {
        return new NewMobileNumberUseCaseImpl(notificationSettingsUseCase, prescriptionLocalDataSource);
    }

    @Override
    public NewMobileNumberUseCaseImpl get() {
        return newInstance((NotificationSettingsProviderUseCase) this.notificationSettingsUseCase.get(), (AutoRefillLocalDataSource) this.prescriptionLocalDataSource.get());
    }
}
