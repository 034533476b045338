/*
 * Provides a MyCareTeamApi, the type that GmwVmFactory and PcdVmFactory accept, built from a
 * SessionManager, a RequestExecutor and a BuildConfiguration. get() reads the three providers each
 * time it is called and passes their values to GmwViewModelModule.provideMyCareTeamRepository.
 * That is a static module method, not one on its Companion.
 */
package org.kp.m.gmw.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.mycareteam.repository.remote.MyCareTeamApi;
import org.kp.m.network.RequestExecutor;

public final class MyCareTeamRepositoryFactory implements Factory {
    public final Provider commonsProvider;
    /**
     * Despite its name, this provider must yield a RequestExecutor.
     */
    public final Provider networkProvider;
    public final Provider configurationProvider;

    public MyCareTeamRepositoryFactory(Provider commonsProvider, Provider networkProvider, Provider configurationProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
    }

    public static MyCareTeamRepositoryFactory create(Provider commonsProvider, Provider networkProvider, Provider configurationProvider) {
        return new MyCareTeamRepositoryFactory(commonsProvider, networkProvider, configurationProvider);
    }

    public static MyCareTeamApi provideMyCareTeamRepository(SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration) {
        MyCareTeamApi v = GmwViewModelModule.provideMyCareTeamRepository(sessionManager, requestExecutor, buildConfiguration);
        // Throws on a null API object, so consumers never receive null.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public MyCareTeamApi get() {
        // Arguments are passed in the module method's order (session, request executor,
        // configuration), and each cast fails at runtime if a provider yields another type.
        return provideMyCareTeamRepository((SessionManager)this.commonsProvider.get(), (RequestExecutor)this.networkProvider.get(), (BuildConfiguration)this.configurationProvider.get());
    }
}
