/*
 * Builds AttachmentUseCaseImpl objects for Dagger from six raw providers held in fields. The
 * constructor or the static create only stores the providers. Each call to get pulls one object
 * from every provider, casts it to the expected type and passes them in a fixed order through
 * newInstance to the use case constructor. No instance is cached here, so every get yields a fresh
 * use case.
 */
package org.kp.m.messages.composeepicmessage.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.messages.composeepicmessage.repository.local.ComposeEpicAttachmentLocalSource;
import org.kp.m.messages.composeepicmessage.repository.remote.ComposeEpicRemoteDataSource;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.DraftMessageRemoteDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Dagger factory that creates {@link AttachmentUseCaseImpl} instances.
 */
public final class ComposeEpicUseCaseFactory
        implements Factory<AttachmentUseCaseImpl> {

    /**
     * The providers are raw, so nothing at compile time ties each one to its type; a provider
     * handing back the wrong kind of object fails only when get casts it, with a
     * ClassCastException.
     */
    public final Provider remoteDataSourceProvider;
    public final Provider newDraftRemoteDataSourceProvider;
    public final Provider deviceLogProvider;
    public final Provider buildConfigurationProvider;
    public final Provider userSessionUseCaseProvider;
    public final Provider localDataSourceProvider;


    /**
     * Stores the providers without null checks, so a null provider passes here and only throws a
     * NullPointerException once get calls it.
     */
    public ComposeEpicUseCaseFactory(
            Provider remoteDataSourceProvider,
            Provider newDraftRemoteDataSourceProvider,
            Provider deviceLogProvider,
            Provider buildConfigurationProvider,
            Provider userSessionUseCaseProvider,
            Provider localDataSourceProvider)
    {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.newDraftRemoteDataSourceProvider = newDraftRemoteDataSourceProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    /**
     *  @return a new {@link AttachmentUseCaseImpl} instance built from the providers
     *  passed to the factory.
     */
    @Override
    public AttachmentUseCaseImpl get() {
        // Calls the providers in argument order, remote source first and local source last; the
        // cast on each line must match the parameter in the same position of newInstance.
        return newInstance( (ComposeEpicRemoteDataSource) remoteDataSourceProvider.get(),
                (DraftMessageRemoteDataSource) newDraftRemoteDataSourceProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get(), (BuildConfiguration) buildConfigurationProvider.get(),
                (UserSessionManager) userSessionUseCaseProvider.get(),
        (ComposeEpicAttachmentLocalSource) localDataSourceProvider.get());
    }

    /**
     * Returns a new factory for {@link AttachmentUseCaseImpl}.
     * @return {@link ComposeEpicUseCaseFactory} instance
     */
    public static ComposeEpicUseCaseFactory create(Provider remoteDataSourceProvider, Provider newDraftRemoteDataSourceProvider,
                                                   Provider deviceLogProvider,
                                                   Provider buildConfigurationProvider,
                                                   Provider userSessionUseCaseProvider,
                                                   Provider localDataSourceProvider) {
        // Returns a new factory on each call, so two calls with the same providers give two
        // separate factories.
        return new ComposeEpicUseCaseFactory(remoteDataSourceProvider, newDraftRemoteDataSourceProvider, deviceLogProvider, buildConfigurationProvider, userSessionUseCaseProvider, localDataSourceProvider);
    }

    /**
     * Pass a new {@link AttachmentUseCaseImpl} instance to the client with the given objects required.
     */
    public static AttachmentUseCaseImpl newInstance(ComposeEpicRemoteDataSource remoteDataSourceProvider,
                                                    DraftMessageRemoteDataSource newDraftRemoteDataSourceProvider,
                                                    KaiserDeviceLog deviceLog,
                                                    BuildConfiguration buildConfiguration,
                                                    UserSessionManager userSessionManager,
                                                    ComposeEpicAttachmentLocalSource localDataSource)
    {
        // Passes its arguments straight to the use case constructor in the same order, so a use
        // case can also be built directly from ready objects with no providers.
        return new AttachmentUseCaseImpl( remoteDataSourceProvider,
                 newDraftRemoteDataSourceProvider,
                 deviceLog,
                 buildConfiguration,
                 userSessionManager,
         localDataSource);
    }
}
