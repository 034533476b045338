/*
 * Assembles InterruptController objects from ten providers. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() calls each provider's get()
 * once, in parameter order, and forwards the ten results to newInstance, which passes them
 * unchanged to the InterruptController constructor. Each get() therefore builds a new controller.
 * Whether its collaborators are shared or fresh depends on how each supplied provider is bound.
 * The same positional order runs through the fields, the constructor, create(), get() and
 * newInstance.
 */
package org.kp.mdk.kpconsumerauth.interrupt;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public final class InterruptController_Factory implements Factory<InterruptController> {
    /**
     * There is one provider per InterruptController constructor argument. Adding or removing a
     * dependency means changing the field, the constructor parameter, the create() parameter, the
     * get() call and the newInstance parameter, each at the same position.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<OAuthInterruptRepository> interruptRepositoryProvider;
    private final Provider<PreferenceController> preferenceControllerProvider;
    private final Provider<RefreshTokenController> refreshTokenControllerProvider;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;
    private final Provider<FragmentHelper> fragmentHelperProvider;

    /**
     * Stores the providers without null checks; a null provider goes unnoticed here and surfaces
     * as a NullPointerException the first time get() dereferences it.
     */
    public InterruptController_Factory(
            Provider<Context> contextProvider,
            Provider<Executor> executorProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<OAuthInterruptRepository> interruptRepositoryProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<RefreshTokenController> refreshTokenControllerProvider,
            Provider<SessionController> sessionControllerProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<KaiserDeviceLog> deviceLogProvider,
            Provider<FragmentHelper> fragmentHelperProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.interruptRepositoryProvider = interruptRepositoryProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.refreshTokenControllerProvider = refreshTokenControllerProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.fragmentHelperProvider = fragmentHelperProvider;
    }

    @Override
    public InterruptController get() {
        // Java evaluates these arguments left to right, so the context provider is asked first and
        // the fragment helper provider last. If any provider throws, the providers after it are
        // not queried and no controller is built.
        return newInstance(
                contextProvider.get(),
                executorProvider.get(),
                errorBuilderProvider.get(),
                interruptRepositoryProvider.get(),
                preferenceControllerProvider.get(),
                refreshTokenControllerProvider.get(),
                sessionControllerProvider.get(),
                networkUtilsProvider.get(),
                deviceLogProvider.get(),
                fragmentHelperProvider.get());
    }

    /**
     * Static counterpart of the constructor that returns a new factory over the same ten
     * providers; it adds no caching, so two create() calls give two independent factories.
     */
    public static InterruptController_Factory create(
            Provider<Context> contextProvider,
            Provider<Executor> executorProvider,
            Provider<NativeAuthErrorBuilder> errorBuilderProvider,
            Provider<OAuthInterruptRepository> interruptRepositoryProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<RefreshTokenController> refreshTokenControllerProvider,
            Provider<SessionController> sessionControllerProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<KaiserDeviceLog> deviceLogProvider,
            Provider<FragmentHelper> fragmentHelperProvider) {
        return new InterruptController_Factory(
                contextProvider,
                executorProvider,
                errorBuilderProvider,
                interruptRepositoryProvider,
                preferenceControllerProvider,
                refreshTokenControllerProvider,
                sessionControllerProvider,
                networkUtilsProvider,
                deviceLogProvider,
                fragmentHelperProvider);
    }

    /**
     * Bypasses the providers for callers that already hold all ten collaborators; every value,
     * including null, is forwarded to the constructor as given.
     */
    public static InterruptController newInstance(
            Context context,
            Executor executor,
            NativeAuthErrorBuilder errorBuilder,
            OAuthInterruptRepository interruptRepository,
            PreferenceController preferenceController,
            RefreshTokenController refreshTokenController,
            SessionController sessionController,
            NetworkUtils networkUtils,
            KaiserDeviceLog deviceLog,
            FragmentHelper fragmentHelper) {
        return new InterruptController(
                context,
                executor,
                errorBuilder,
                interruptRepository,
                preferenceController,
                refreshTokenController,
                sessionController,
                networkUtils,
                deviceLog,
                fragmentHelper);
    }
}
