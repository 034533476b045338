/*
 * Creates ForgotUserIdRepository objects from seven providers: the Android Context,
 * EnvironmentConfig, ClientInfo, a request decorator, a UserIdErrorFactory, a
 * NativeAuthErrorBuilder and a device log. Nothing is resolved when the factory is built. Each
 * get() asks every provider once, in the order of the constructor parameters, and passes the
 * results through newInstance, so each call returns a separate repository.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ForgotUserIdRepository_Factory implements Factory<ForgotUserIdRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<EnvironmentConfig> envConfigProvider;
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<UserIdErrorFactory> userIdErrorFactoryProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;

    /**
     * Stores the providers as given; a null provider is accepted here and only fails with a
     * NullPointerException when get() calls it.
     */
    public ForgotUserIdRepository_Factory(
            Provider<Context> contextProvider,
            Provider<EnvironmentConfig> envConfigProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        this.contextProvider = contextProvider;
        this.envConfigProvider = envConfigProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.decoratorProvider = decoratorProvider;
        this.userIdErrorFactoryProvider = userIdErrorFactoryProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public ForgotUserIdRepository get() {
        // Provider calls run left to right, context first and device log last. An exception from
        // one stops the remaining calls, and no repository is built.
        return newInstance(
                contextProvider.get(),
                envConfigProvider.get(),
                clientInfoProvider.get(),
                decoratorProvider.get(),
                userIdErrorFactoryProvider.get(),
                errorBuilderProvider.get(),
                deviceLogProvider.get());
    }

    /**
     * Static alternative to the constructor; each call returns a new factory over the same
     * providers and holds no extra state.
     */
    public static ForgotUserIdRepository_Factory create(
            Provider<Context> contextProvider,
            Provider<EnvironmentConfig> envConfigProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        return new ForgotUserIdRepository_Factory(
                contextProvider,
                envConfigProvider,
                clientInfoProvider,
                decoratorProvider,
                userIdErrorFactoryProvider,
                errorBuilderProvider,
                deviceLogProvider);
    }

    /**
     * Forwards the seven values in the same positional order as get(). When adding a dependency,
     * the field, the constructor, create(), get() and this method must all gain the parameter at
     * the same position.
     */
    public static ForgotUserIdRepository newInstance(
            Context context,
            EnvironmentConfig envConfig,
            ClientInfo clientInfo,
            KPRequestDecorator decorator,
            UserIdErrorFactory userIdErrorFactory,
            NativeAuthErrorBuilder errorBuilder,
            KaiserDeviceLog deviceLog) {
        return new ForgotUserIdRepository(
                context,
                envConfig,
                clientInfo,
                decorator,
                userIdErrorFactory,
                errorBuilder,
                deviceLog);
    }
}
