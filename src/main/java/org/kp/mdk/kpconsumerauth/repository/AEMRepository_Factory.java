/*
 * Produces AEMRepository objects from providers of an Android Context, a NativeAuthErrorBuilder
 * and a DefaultDispatcher, the last stored under the name requestHandler. get() resolves the three
 * providers left to right at call time and constructs a new repository through newInstance on each
 * call.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.kpnetworking.dispatcher.DefaultDispatcher;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;

public final class AEMRepository_Factory implements Factory<AEMRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<DefaultDispatcher> requestHandlerProvider;

    public AEMRepository_Factory(
            Provider<Context> contextProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<DefaultDispatcher> requestHandlerProvider) {
        this.contextProvider = contextProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.requestHandlerProvider = requestHandlerProvider;
    }

    @Override
    public AEMRepository get() {
        // If a provider throws, the later providers are not asked and no repository is created; a
        // null value from a provider is passed through to the constructor unchanged.
        return newInstance(
                contextProvider.get(), errorBuilderProvider.get(), requestHandlerProvider.get());
    }

    public static AEMRepository_Factory create(
            Provider<Context> contextProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<DefaultDispatcher> requestHandlerProvider) {
        return new AEMRepository_Factory(contextProvider, errorBuilderProvider, requestHandlerProvider);
    }

    public static AEMRepository newInstance(
            Context context,
            NativeAuthErrorBuilder errorBuilder,
            DefaultDispatcher requestHandler) {
        return new AEMRepository(context, errorBuilder, requestHandler);
    }
}
