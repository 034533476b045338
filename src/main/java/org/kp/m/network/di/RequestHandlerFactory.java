/*
 * Supplies the request dispatcher through Dagger: get() forwards the stored module to the static
 * provide method, which calls the module's providesRequestHandler().
 */
package org.kp.m.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.kpnetworking.dispatcher.RequestDispatcher;

public final class RequestHandlerFactory implements Factory {
    public final NetworkModule networkModule;

    @Override // javax.inject.Provider
    public RequestDispatcher get() {
        return providesRequestHandler(this.networkModule);
    }

    public RequestHandlerFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    public static RequestHandlerFactory create(NetworkModule networkModule) {
        return new RequestHandlerFactory(networkModule);
    }

    public static RequestDispatcher providesRequestHandler(NetworkModule networkModule) {
        // checkNotNullFromProvides throws when the module returns null, so a missing dispatcher
        // fails at injection time, not at first use.
        return Preconditions.checkNotNullFromProvides(networkModule.providesRequestHandler());
    }
}
