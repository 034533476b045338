/*
 * Builds an UpdatePhoneNumberUseCaseImpl for Dagger from providers of the phone update remote
 * service, the session use case and the notification settings provider use case. Each get call
 * draws one value from each provider, casts it, and passes all three to newInstance in that order.
 * Every call therefore yields a new use case.
 */
package org.kp.m.settings.contactinfo.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.m.settings.contactinfo.repository.remote.UpdatePhoneRemoteService;

public final class UpdatePhoneUseCaseFactory implements Factory {
    public final Provider remoteProvider;

    public final Provider sessionProvider;

    /**
     * Supplies the NotificationSettingsProviderUseCase, the third constructor argument.
     */
    public final Provider notificationProvider;

    public UpdatePhoneUseCaseFactory(Provider remoteProvider, Provider sessionProvider, Provider notificationProvider) {
        this.remoteProvider = remoteProvider;
        this.sessionProvider = sessionProvider;
        this.notificationProvider = notificationProvider;
    }

    @Override
    public UpdatePhoneNumberUseCaseImpl get() {
        // A provider yielding the wrong type throws ClassCastException at this cast, not when the
        // factory is built.
        return newInstance((UpdatePhoneRemoteService) remoteProvider.get(), (SessionUseCase) sessionProvider.get(),
                (NotificationSettingsProviderUseCase) notificationProvider.get());
    }

    public static UpdatePhoneUseCaseFactory create(Provider remoteProvider, Provider sessionProvider, Provider notificationProvider) {
        return new UpdatePhoneUseCaseFactory(remoteProvider, sessionProvider, notificationProvider);
    }

    /**
     * Direct construction path for callers that already hold all three dependencies.
     */
    public static UpdatePhoneNumberUseCaseImpl newInstance(UpdatePhoneRemoteService updatePhoneRemoteService, SessionUseCase sessionUseCase, NotificationSettingsProviderUseCase notificationSettingsProviderUseCase) {
        return new UpdatePhoneNumberUseCaseImpl(updatePhoneRemoteService, sessionUseCase, notificationSettingsProviderUseCase);
    }
}
