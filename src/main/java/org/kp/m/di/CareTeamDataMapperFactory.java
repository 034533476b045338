/*
 * Builds a Transformer2 mapper from the session manager, the proxy user info and the build
 * configuration by calling the app module's companion method. get() reads all three providers on
 * each call and does not keep the mapper.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;
import org.kp.m.commons.data.user.ProxyUserInfo;
import org.kp.m.configuration.BuildConfiguration;

public final class CareTeamDataMapperFactory implements Factory<Transformer2> {
    /**
     * The raw providers must supply SessionManager, ProxyUserInfo and BuildConfiguration, in that
     * order, to match the casts in get().
     */
    public final Provider commonsProvider;
    public final Provider userProvider;
    public final Provider configurationProvider;

    public static CareTeamDataMapperFactory create(Provider provider, Provider provider2, Provider provider3) {
        // The provider order passed here fixes which provider feeds which argument.
        return new CareTeamDataMapperFactory(provider, provider2, provider3);
    }

    public static Transformer2 providesCareTeamDataMapper(SessionManager sessionManager, ProxyUserInfo proxyUserInfo, BuildConfiguration buildConfiguration) {
        // A null mapper from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesCareTeamDataMapper(sessionManager, proxyUserInfo, buildConfiguration));
    }

    public CareTeamDataMapperFactory(Provider provider, Provider provider2, Provider provider3) {
        this.commonsProvider = provider;
        this.userProvider = provider2;
        this.configurationProvider = provider3;
    }

    @Override
    public Transformer2 get() {
        return providesCareTeamDataMapper((SessionManager) commonsProvider.get(), (ProxyUserInfo) userProvider.get(), (BuildConfiguration) configurationProvider.get());
    }
}
