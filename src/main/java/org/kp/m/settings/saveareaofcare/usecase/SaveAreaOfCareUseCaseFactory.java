/*
 * Dagger factory whose get() takes the remote source from its single stored provider and casts it
 * to SaveAreaOfCareRemoteSource. It passes that source to newInstance, which constructs a new
 * SaveAreaOfCareUseCaseImpl on each call.
 */
package org.kp.m.settings.saveareaofcare.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.settings.saveareaofcare.repository.remote.SaveAreaOfCareRemoteSource;

public final class SaveAreaOfCareUseCaseFactory implements Factory {
    public final Provider remoteSourceProvider;

    @Override
    public SaveAreaOfCareUseCaseImpl get() {
        // A provider returning another type throws ClassCastException at this cast.
        return newInstance((SaveAreaOfCareRemoteSource) remoteSourceProvider.get());
    }

    public SaveAreaOfCareUseCaseFactory(Provider remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static SaveAreaOfCareUseCaseFactory create(Provider remoteSourceProvider) {
        return new SaveAreaOfCareUseCaseFactory(remoteSourceProvider);
    }

    public static SaveAreaOfCareUseCaseImpl newInstance(SaveAreaOfCareRemoteSource remoteSource) {
        return new SaveAreaOfCareUseCaseImpl(remoteSource);
    }
}
