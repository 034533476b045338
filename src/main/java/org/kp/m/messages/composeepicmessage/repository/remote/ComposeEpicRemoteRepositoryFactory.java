package org.kp.m.messages.composeepicmessage.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Dagger factory for {@link AttachmentRepositoryImpl}.
 */
public final class ComposeEpicRemoteRepositoryFactory
        implements Factory<AttachmentRepositoryImpl> {

    /**
     * @return a new{@link AttachmentRepositoryImpl} instance
     */
    @Override
    public AttachmentRepositoryImpl get() {
        // The providers are raw types, so each result is cast here. A provider bound to the wrong
        // type still compiles but throws ClassCastException at this call. Every get() builds a new
        // repository.
        return newInstance((RequestExecutor) networkManagerProvider.get(),
                (UserSessionManager) userSessionUseCaseProvider.get(),
                (BuildConfiguration) buildConfigurationProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get());
    }

    /**
     * Order matters: the constructor and create() take these four in this order, and the compiler
     * does not catch a swap of two raw providers.
     */
    public final Provider networkManagerProvider;
    public final Provider userSessionUseCaseProvider;
    public final Provider buildConfigurationProvider;
    public final Provider deviceLogProvider;

    public ComposeEpicRemoteRepositoryFactory(
            Provider networkManagerProvider,
            Provider userSessionUseCaseProvider,
            Provider buildConfigurationProvider,
            Provider deviceLogProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    /**
     *
     * @param networkManagerProvider provides the RequestExecutor
     * @param userSessionUseCaseProvider provides the user session manager
     * @param buildConfigurationProvider holds buildConfiguration
     * @param deviceLogProvider provides the device log
     * @return a new instance of
     * {@link ComposeEpicRemoteRepositoryFactory} with the given factories
     */
    public static ComposeEpicRemoteRepositoryFactory create(
            Provider networkManagerProvider,
            Provider userSessionUseCaseProvider,
            Provider buildConfigurationProvider,
            Provider deviceLogProvider) {
        // Unlike ComposeEpicLocalRepositoryFactory.create(), this returns a new factory on each
        // call rather than a shared one.
        return new ComposeEpicRemoteRepositoryFactory(
                networkManagerProvider, userSessionUseCaseProvider, buildConfigurationProvider, deviceLogProvider);
    }

    /**
     * @param requestExecuter  RequestExecutor
     * @return a new instance of
     * {@link AttachmentRepositoryImpl} with the given parameters
     */
    public static AttachmentRepositoryImpl newInstance(
            RequestExecutor requestExecuter, UserSessionManager userSessionLogin, BuildConfiguration buildConfiguration, KaiserDeviceLog deviceLog) {
        // No argument is checked here; nulls pass straight into the AttachmentRepositoryImpl
        // constructor.
        return new AttachmentRepositoryImpl(requestExecuter, userSessionLogin, buildConfiguration, deviceLog);
    }
}
