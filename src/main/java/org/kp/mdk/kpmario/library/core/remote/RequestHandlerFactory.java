package org.kp.mdk.kpmario.library.core.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory providing a RequestHandlerWrapperImpl built on the networking dispatcher.
 */
public final class RequestHandlerFactory implements Factory<RequestHandlerWrapperImpl> {
    public final Provider<org.kp.kpnetworking.dispatcher.a> provider;

    public RequestHandlerFactory(Provider<org.kp.kpnetworking.dispatcher.a> provider) {
        this.provider = provider;
    }

    public static RequestHandlerFactory create(Provider<org.kp.kpnetworking.dispatcher.a> provider) {
        return new RequestHandlerFactory(provider);
    }

    public static RequestHandlerWrapperImpl newInstance(org.kp.kpnetworking.dispatcher.a dispatcher) {
        return new RequestHandlerWrapperImpl(dispatcher);
    }

    /**
     * Builds a new wrapper on every call and takes the dispatcher from the provider each time; any
     * sharing comes from how the provider is scoped.
     */
    @Override
    public RequestHandlerWrapperImpl get() {
        return newInstance(this.provider.get());
    }
}
