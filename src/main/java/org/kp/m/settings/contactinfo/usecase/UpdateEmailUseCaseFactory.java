/*
 * Builds an UpdateEmailAddressUseCaseImpl for Dagger from a provider of UpdateEmailRemoteService.
 * Each get call draws a service from the provider and passes it to newInstance, yielding a new use
 * case every time.
 */
package org.kp.m.settings.contactinfo.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.settings.contactinfo.repository.remote.UpdateEmailRemoteService;

public final class UpdateEmailUseCaseFactory implements Factory {
    public final Provider remoteProvider;

    public UpdateEmailUseCaseFactory(Provider remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public UpdateEmailAddressUseCaseImpl get() {
        return newInstance((UpdateEmailRemoteService) remoteProvider.get());
    }

    public static UpdateEmailUseCaseFactory create(Provider remoteProvider) {
        return new UpdateEmailUseCaseFactory(remoteProvider);
    }

    /**
     * Builds the use case directly when the service is already at hand.
     */
    public static UpdateEmailAddressUseCaseImpl newInstance(UpdateEmailRemoteService remoteService) {
        return new UpdateEmailAddressUseCaseImpl(remoteService);
    }
}
