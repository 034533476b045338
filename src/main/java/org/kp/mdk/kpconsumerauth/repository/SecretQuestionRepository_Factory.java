/*
 * Produces SecretQuestionRepository objects with the same three dependencies as the AEMRepository
 * factory: an Android Context, a NativeAuthErrorBuilder and a DefaultDispatcher held under the
 * name requestHandler. The providers are stored at construction and resolved only when get() runs,
 * which builds a new repository through newInstance each time.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.kpnetworking.dispatcher.DefaultDispatcher;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;

public final class SecretQuestionRepository_Factory implements Factory<SecretQuestionRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<DefaultDispatcher> requestHandlerProvider;

    public SecretQuestionRepository_Factory(
            Provider<Context> contextProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<DefaultDispatcher> requestHandlerProvider) {
        this.contextProvider = contextProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.requestHandlerProvider = requestHandlerProvider;
    }

    @Override
    public SecretQuestionRepository get() {
        // The context is resolved first and the dispatcher last. Any value a provider returns,
        // including null, is forwarded to the constructor unchanged, and an exception from a
        // provider stops construction.
        return newInstance(contextProvider.get(), errorBuilderProvider.get(), requestHandlerProvider.get());
    }

    public static SecretQuestionRepository_Factory create(
            Provider<Context> contextProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<DefaultDispatcher> requestHandlerProvider) {
        return new SecretQuestionRepository_Factory(contextProvider, errorBuilderProvider, requestHandlerProvider);
    }

    public static SecretQuestionRepository newInstance(
            Context context,
            NativeAuthErrorBuilder errorBuilder,
            DefaultDispatcher requestHandler) {
        return new SecretQuestionRepository(context, errorBuilder, requestHandler);
    }
}
