/*
 * Dagger provider that builds DoctorSearchRemoteRepositoryImpl from eight providers. get()
 * resolves seven of them, casting each to the matching constructor parameter, and forwards the
 * remote-service Provider itself unresolved. newInstance then just calls the constructor, and
 * create wraps the providers in a new factory.
 */
package org.kp.m.finddoctor.doctorsearch.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.finddoctor.DisclaimerContentRepository;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.network.KpNetworkConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DoctorSearchRemoteFactory implements Factory
{
    /**
     * The casts in get() show which type each field supplies: commonsProvider gives the
     * SessionManager, findDoctorNavigatorProvider the DisclaimerContentRepository,
     * networkServiceProvider the KpNetworkConfig and userSessionUseCaseProvider the
     * UserSessionManager.
     */
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider findDoctorNavigatorProvider;
    public final Provider findDoctorProvider;
    public final Provider networkServiceProvider;
    public final Provider remoteServiceProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * Providers are matched only by position and all have the raw Provider type. A swapped
     * argument still compiles, then fails as a ClassCastException inside get(), or passes silently
     * if both providers yield compatible types.
     */
    public DoctorSearchRemoteFactory(Provider remoteServiceProvider, Provider commonsProvider, Provider configurationProvider, Provider findDoctorProvider, Provider deviceLogProvider, Provider findDoctorNavigatorProvider, Provider networkServiceProvider, Provider userSessionUseCaseProvider)
    {
        this.remoteServiceProvider = remoteServiceProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.findDoctorProvider = findDoctorProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.findDoctorNavigatorProvider = findDoctorNavigatorProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    }

    public static DoctorSearchRemoteFactory create(Provider remoteServiceProvider, Provider commonsProvider, Provider configurationProvider, Provider findDoctorProvider, Provider deviceLogProvider, Provider findDoctorNavigatorProvider, Provider networkServiceProvider, Provider userSessionUseCaseProvider)
    {
        return new DoctorSearchRemoteFactory(remoteServiceProvider, commonsProvider, configurationProvider, findDoctorProvider, deviceLogProvider, findDoctorNavigatorProvider, networkServiceProvider, userSessionUseCaseProvider);
    }

    /**
     * Unlike the other seven arguments, the remote service is taken as a Provider rather than an
     * instance, so resolving it is left to the repository.
     */
    public static DoctorSearchRemoteRepositoryImpl newInstance(Provider remoteServiceProvider, SessionManager sessionManager, BuildConfiguration buildConfiguration, FindDoctorCache findDoctorCache, KaiserDeviceLog kaiserDeviceLog, DisclaimerContentRepository disclaimerContentRepository, KpNetworkConfig kpNetworkConfig, UserSessionManager userSessionManager)
    {
        return new DoctorSearchRemoteRepositoryImpl(remoteServiceProvider, sessionManager, buildConfiguration, findDoctorCache, kaiserDeviceLog, disclaimerContentRepository, kpNetworkConfig, userSessionManager);
    }

    /**
     * The providers are resolved afresh on each call, so every call constructs a new repository.
     */
    @Override
    public DoctorSearchRemoteRepositoryImpl get()
    {
        return newInstance(this.remoteServiceProvider, (SessionManager) commonsProvider.get(), (BuildConfiguration) configurationProvider.get(), (FindDoctorCache) findDoctorProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (DisclaimerContentRepository) findDoctorNavigatorProvider.get(), (KpNetworkConfig) networkServiceProvider.get(), (UserSessionManager) userSessionUseCaseProvider.get());
    }
}
