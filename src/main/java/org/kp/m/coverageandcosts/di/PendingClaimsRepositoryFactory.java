/*
 * Supplies a PendingClaimsApi for Dagger from six dependencies, one more than the other remote
 * factories here, because a Gson instance sits between the BuildConfiguration and the
 * KaiserDeviceLog. get() reads the six providers in argument order, casts each result and calls
 * the static provide method. That method forwards them to CoverageAndCostsModule.Companion and
 * throws NullPointerException on a null result. The static method can be used directly when all
 * six values are already available.
 */
package org.kp.m.coverageandcosts.di;

import com.google.gson.Gson;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PendingClaimsRepositoryFactory implements dagger.internal.Factory {
    /**
     * As the casts in get() require, networkProvider yields a RequestExecutor, commonsProvider a
     * SessionManager, configurationProvider a BuildConfiguration, deviceLogProvider a
     * KaiserDeviceLog and appFlowProvider an AppFlow.
     */
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider commonsProvider;
    public final javax.inject.Provider configurationProvider;
    /**
     * Must yield a Gson; get() casts its value and throws ClassCastException for any other type.
     */
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider appFlowProvider;

    public PendingClaimsRepositoryFactory(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider gsonProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.gsonProvider = gsonProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PendingClaimsRepositoryFactory create(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider gsonProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        return new PendingClaimsRepositoryFactory(networkProvider, commonsProvider, configurationProvider, gsonProvider, deviceLogProvider, appFlowProvider);
    }

    public static PendingClaimsApi providePendingClaimsRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, Gson gson, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePendingClaimsRepository(requestExecutor, sessionManager, buildConfiguration, gson, kaiserDeviceLog, appFlow));
    }

    @Override // javax.inject.Provider
    public PendingClaimsApi get() {
        // Providers are queried anew on each call; if one throws, the rest are skipped and no
        // PendingClaimsApi is built.
        return providePendingClaimsRepository((RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (Gson) this.gsonProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
