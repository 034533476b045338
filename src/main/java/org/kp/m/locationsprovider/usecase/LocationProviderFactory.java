/*
 * Dagger factory that builds a LocationDbManager from the Application and a LocationDbUseCase.
 * create wraps the providers, get resolves them and delegates to newInstance, and newInstance
 * calls the constructor directly for code that already holds both objects.
 */
package org.kp.m.locationsprovider.usecase;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUseCase;

public final class  LocationProviderFactory implements Factory<LocationDbManager> {
    public final Provider<Application> applicationProvider;
    public final Provider<LocationDbUseCase> locationDbUseCaseProvider;

    public LocationProviderFactory(Provider<Application> applicationProvider, Provider<LocationDbUseCase> locationDbUseCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.locationDbUseCaseProvider = locationDbUseCaseProvider;
    }

    @Override
    public LocationDbManager get() {
        // A new manager is built on every get call; any sharing has to come from the scoping of
        // the provider that wraps this factory.
        return newInstance(this.applicationProvider.get(), this.locationDbUseCaseProvider.get());
    }

    public static LocationProviderFactory create(Provider<Application> applicationProvider, Provider<LocationDbUseCase> locationDbUseCaseProvider) {
        return new LocationProviderFactory(applicationProvider, locationDbUseCaseProvider);
    }

    public static LocationDbManager newInstance(Application application, LocationDbUseCase locationDbUseCase) {
        return new LocationDbManager(application, locationDbUseCase);
    }
}
