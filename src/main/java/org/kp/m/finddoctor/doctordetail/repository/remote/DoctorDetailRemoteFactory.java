/*
 * Dagger provider that builds DoctorDetailRemoteRepository from a remote-service provider, a
 * session manager and a build configuration. get() resolves only the session and configuration
 * providers; the remote-service Provider itself is passed through to the repository unresolved.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

public final class DoctorDetailRemoteFactory implements Factory
{
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider remoteServiceProvider;

    /**
     * The parameter order here, with the remote service first, differs from the field declaration
     * order. create and its callers must pass the providers in this order, because they share one
     * raw type and are matched only by position.
     */
    public DoctorDetailRemoteFactory(Provider remoteServiceProvider, Provider commonsProvider, Provider configurationProvider)
    {
        this.remoteServiceProvider = remoteServiceProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
    }

    public static DoctorDetailRemoteFactory create(Provider remoteServiceProvider, Provider commonsProvider, Provider configurationProvider)
    {
        return new DoctorDetailRemoteFactory(remoteServiceProvider, commonsProvider, configurationProvider);
    }

    public static DoctorDetailRemoteRepository newInstance(Provider remoteServiceProvider, SessionManager sessionManager, BuildConfiguration buildConfiguration)
    {
        return new DoctorDetailRemoteRepository(remoteServiceProvider, sessionManager, buildConfiguration);
    }

    @Override
    public DoctorDetailRemoteRepository get()
    {
        return newInstance(this.remoteServiceProvider, (SessionManager) commonsProvider.get(), (BuildConfiguration) configurationProvider.get());
    }
}
