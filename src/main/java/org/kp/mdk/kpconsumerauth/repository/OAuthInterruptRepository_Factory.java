/*
 * Supplies OAuthInterruptRepository objects from seven providers, among them success and failure
 * handlers and a RefreshTokenController. A Dagger Factory is itself a Provider, so the two handler
 * providers can be the InterruptSuccessHandler_Factory and InterruptFailureHandler_Factory
 * instances. In that case each repository get() triggers a handler get(), which builds new
 * handlers too. The factory stores its providers at construction, resolves them in parameter order
 * inside get(), and constructs a new repository through newInstance on every call.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.RequestFactory;

public final class OAuthInterruptRepository_Factory implements Factory<OAuthInterruptRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<RequestFactory> requestFactoryProvider;
    /**
     * Resolved on every get(), so when this is a handler factory, each repository receives its own
     * handler instead of sharing one with other repositories.
     */
    private final Provider<InterruptSuccessHandler> successHandlerProvider;
    private final Provider<InterruptFailureHandler> failureHandlerProvider;
    private final Provider<RefreshTokenController> refreshTokenControllerProvider;

    public OAuthInterruptRepository_Factory(
            Provider<Context> contextProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<RequestFactory> requestFactoryProvider,
            Provider<InterruptSuccessHandler> successHandlerProvider,
            Provider<InterruptFailureHandler> failureHandlerProvider,
            Provider<RefreshTokenController> refreshTokenControllerProvider) {
        // Stored without null checks; a null provider fails with a NullPointerException only once
        // get() reaches it.
        this.contextProvider = contextProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.decoratorProvider = decoratorProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.successHandlerProvider = successHandlerProvider;
        this.failureHandlerProvider = failureHandlerProvider;
        this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    }

    @Override
    public OAuthInterruptRepository get() {
        // Arguments are evaluated left to right, so the success handler is obtained before the
        // failure handler and the refresh token controller last. An exception stops the sequence,
        // and no repository is returned.
        return newInstance(
                contextProvider.get(),
                clientInfoProvider.get(),
                decoratorProvider.get(),
                requestFactoryProvider.get(),
                successHandlerProvider.get(),
                failureHandlerProvider.get(),
                refreshTokenControllerProvider.get());
    }

    public static OAuthInterruptRepository_Factory create(
            Provider<Context> contextProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<RequestFactory> requestFactoryProvider,
            Provider<InterruptSuccessHandler> successHandlerProvider,
            Provider<InterruptFailureHandler> failureHandlerProvider,
            Provider<RefreshTokenController> refreshTokenControllerProvider) {
        return new OAuthInterruptRepository_Factory(
                contextProvider,
                clientInfoProvider,
                decoratorProvider,
                requestFactoryProvider,
                successHandlerProvider,
                failureHandlerProvider,
                refreshTokenControllerProvider);
    }

    /**
     * Skips the providers entirely, for callers that already have the handlers and the other
     * values; nothing is validated before construction.
     */
    public static OAuthInterruptRepository newInstance(
            Context context,
            ClientInfo clientInfo,
            KPRequestDecorator decorator,
            RequestFactory requestFactory,
            InterruptSuccessHandler successHandler,
            InterruptFailureHandler failureHandler,
            RefreshTokenController refreshTokenController) {
        return new OAuthInterruptRepository(
                context,
                clientInfo,
                decorator,
                requestFactory,
                successHandler,
                failureHandler,
                refreshTokenController);
    }
}
