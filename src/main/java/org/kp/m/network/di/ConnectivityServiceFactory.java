/*
 * Supplies the network connectivity object to Dagger. get() pulls the Application from its
 * provider and passes it, with the stored module, to the static provide method. That method calls
 * the module and rejects a null result, while create() and the constructor only store the two
 * collaborators.
 */
package org.kp.m.network.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.network.NetworkConnectivity;

public final class ConnectivityServiceFactory implements Factory {
    public final NetworkModule networkModule;
    public final Provider applicationProvider;

    @Override // javax.inject.Provider
    public NetworkConnectivity get() {
        // The raw Provider forces a cast, so a provider bound to something other than an
        // Application fails here with ClassCastException.
        return provideConnectivityService(this.networkModule, (Application) this.applicationProvider.get());
    }

    public ConnectivityServiceFactory(NetworkModule networkModule, Provider applicationProvider) {
        this.networkModule = networkModule;
        this.applicationProvider = applicationProvider;
    }

    public static ConnectivityServiceFactory create(NetworkModule networkModule, Provider applicationProvider) {
        return new ConnectivityServiceFactory(networkModule, applicationProvider);
    }

    public static NetworkConnectivity provideConnectivityService(NetworkModule networkModule, Application application) {
        // checkNotNullFromProvides throws if the module returns null, so no null is ever injected.
        return Preconditions.checkNotNullFromProvides(networkModule.provideConnectivityService(application));
    }
}
