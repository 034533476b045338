/*
 * Creates AuthRepository objects from seven providers: the Android Context, EnvironmentConfig,
 * ClientInfo, OAuthClientInfo, an error builder, a request decorator and network utilities. The
 * providers are stored at construction and resolved only inside get(), with one get() call each,
 * in declaration order. The results go through newInstance to the AuthRepository constructor, so
 * every get() returns a new repository instance.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<EnvironmentConfig> envConfigProvider;
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<OAuthClientInfo> oAuthClientInfoProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;

    public AuthRepository_Factory(
            Provider<Context> contextProvider,
            Provider<EnvironmentConfig> envConfigProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<OAuthClientInfo> oAuthClientInfoProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        // These are plain assignments and no provider is invoked yet, so constructing the factory
        // builds none of the dependencies.
        this.contextProvider = contextProvider;
        this.envConfigProvider = envConfigProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.oAuthClientInfoProvider = oAuthClientInfoProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.decoratorProvider = decoratorProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    @Override
    public AuthRepository get() {
        // Each call queries all seven providers again. Whether that yields shared or new
        // collaborators depends on the providers passed in, but the repository itself is always
        // newly constructed.
        return newInstance(
                contextProvider.get(),
                envConfigProvider.get(),
                clientInfoProvider.get(),
                oAuthClientInfoProvider.get(),
                errorBuilderProvider.get(),
                decoratorProvider.get(),
                networkUtilsProvider.get());
    }

    /**
     * Static equivalent of the constructor that wraps the same seven providers in a new factory.
     */
    public static AuthRepository_Factory create(
            Provider<Context> contextProvider,
            Provider<EnvironmentConfig> envConfigProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<OAuthClientInfo> oAuthClientInfoProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new AuthRepository_Factory(
                contextProvider,
                envConfigProvider,
                clientInfoProvider,
                oAuthClientInfoProvider,
                errorBuilderProvider,
                decoratorProvider,
                networkUtilsProvider);
    }

    /**
     * Direct construction path for values that are already resolved; no provider is involved, and
     * the arguments, null included, go to the constructor unchanged.
     */
    public static AuthRepository newInstance(
            Context context,
            EnvironmentConfig envConfig,
            ClientInfo clientInfo,
            OAuthClientInfo oAuthClientInfo,
            NativeAuthErrorBuilder errorBuilder,
            KPRequestDecorator decorator,
            NetworkUtils networkUtils) {
        return new AuthRepository(
                context,
                envConfig,
                clientInfo,
                oAuthClientInfo,
                errorBuilder,
                decorator,
                networkUtils);
    }
}
