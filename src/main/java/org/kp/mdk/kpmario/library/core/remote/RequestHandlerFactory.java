/*
 * get() asks the injected Provider for a DefaultDispatcher on every call and hands it to
 * newInstance, which wraps it in a new RequestHandlerWrapperImpl; the static create builds the
 * factory from such a provider. Nothing is cached in this class, so every get() yields a new
 * wrapper.
 */
package org.kp.mdk.kpmario.library.core.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.kpnetworking.dispatcher.DefaultDispatcher;

/**
 * Dagger factory providing a RequestHandlerWrapperImpl built on the networking dispatcher.
 */
public final class RequestHandlerFactory implements Factory<RequestHandlerWrapperImpl> {
    public final Provider<DefaultDispatcher> provider;

    public RequestHandlerFactory(Provider<DefaultDispatcher> provider) {
        this.provider = provider;
    }

    public static RequestHandlerFactory create(Provider<DefaultDispatcher> provider) {
        return new RequestHandlerFactory(provider);
    }

    public static RequestHandlerWrapperImpl newInstance(DefaultDispatcher dispatcher) {
        return new RequestHandlerWrapperImpl(dispatcher);
    }

    @Override
    public RequestHandlerWrapperImpl get() {
        return newInstance(this.provider.get());
    }
}
