/*
 * Dagger factory that builds CareCompanionRemoteRepositoryImpl from four injected providers. get
 * resolves the session manager, build configuration and mobile config when it is called, then
 * passes them to newInstance, which is the one place the repository is constructed.
 */
package org.kp.m.carecompanion.repository.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;

public final class CareCompanionRemoteSourceFactory implements Factory {
    public final Provider sessionManagerProvider;
    public final Provider dataSourceProvider;
    public final Provider buildConfigurationProvider;
    public final Provider appConfigProvider;

    public CareCompanionRemoteSourceFactory(Provider aVar, Provider aVar2, Provider aVar3, Provider aVar4) {
        this.sessionManagerProvider = aVar;
        this.dataSourceProvider = aVar2;
        this.buildConfigurationProvider = aVar3;
        this.appConfigProvider = aVar4;
    }

    public static CareCompanionRemoteSourceFactory create(Provider aVar, Provider aVar2, Provider aVar3, Provider aVar4) {
        return new CareCompanionRemoteSourceFactory(aVar, aVar2, aVar3, aVar4);
    }

    /**
     * Static entry used by get and by generated code that already holds resolved dependencies; the
     * second argument stays a Provider rather than a value.
     */
    public static CareCompanionRemoteRepositoryImpl newInstance(SessionManager sessionManager, Provider aVar, BuildConfiguration buildConfiguration, MobileConfig mobileConfig) {
        return new CareCompanionRemoteRepositoryImpl(sessionManager, aVar, buildConfiguration, mobileConfig);
    }

    @Override // javax.inject.Provider
    public CareCompanionRemoteRepositoryImpl get() {
        // Each get call resolves three providers again. The data source provider is passed on
        // unresolved, so the repository decides when to fetch from it.
        return newInstance((SessionManager) this.sessionManagerProvider.get(), this.dataSourceProvider, (BuildConfiguration) this.buildConfigurationProvider.get(), (MobileConfig) this.appConfigProvider.get());
    }
}
