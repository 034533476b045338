/*
 * Builds the PreventiveCareGapRemoteApi by calling an instance method on a PreventiveCareModule
 * object that the factory holds, not a companion. Five providers supply the inputs: a request
 * executor, the session manager, the build configuration, the network configuration and a Gson
 * instance. get() reads them all on each call.
 */
package org.kp.m.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.preventivecare.repository.remote.request.PreventiveCareGapRemoteApi;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.RequestExecutor;

public final class PreventiveCareGapsRepositoryFactory implements Factory<PreventiveCareGapRemoteApi> {
    /**
     * The module object is stored once at construction, and every get() calls its method. A null
     * module makes that call throw NullPointerException.
     */
    public final PreventiveCareModule moduleInstance;
    /**
     * The providers must yield RequestExecutor, SessionManager, BuildConfiguration,
     * KpNetworkConfig and Gson, in the constructor's order.
     */
    public final Provider networkProvider;
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider networkConfigProvider;
    public final Provider gsonProvider;

    public static PreventiveCareGapsRepositoryFactory create(PreventiveCareModule preventiveCareModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        // The module comes first and the five providers follow, in the order get() casts them.
        return new PreventiveCareGapsRepositoryFactory(preventiveCareModule, provider, provider2, provider3, provider4, provider5);
    }

    public static PreventiveCareGapRemoteApi providesPreventiveCareGapsRepository(PreventiveCareModule preventiveCareModule, RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KpNetworkConfig kpNetworkConfig, Gson gson) {
        // The module's result is null-checked before it is returned.
        return Preconditions.checkNotNullFromProvides(preventiveCareModule.providesPreventiveCareGapsRepository(requestExecutor, sessionManager, buildConfiguration, kpNetworkConfig, gson));
    }

    public PreventiveCareGapsRepositoryFactory(PreventiveCareModule preventiveCareModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.moduleInstance = preventiveCareModule;
        this.networkProvider = provider;
        this.commonsProvider = provider2;
        this.configurationProvider = provider3;
        this.networkConfigProvider = provider4;
        this.gsonProvider = provider5;
    }

    @Override
    public PreventiveCareGapRemoteApi get() {
        // this.moduleInstance is passed explicitly because the static method has no access to
        // instance fields.
        return providesPreventiveCareGapsRepository(this.moduleInstance, (RequestExecutor) networkProvider.get(), (SessionManager) commonsProvider.get(), (BuildConfiguration) configurationProvider.get(), (KpNetworkConfig) networkConfigProvider.get(), (Gson) gsonProvider.get());
    }
}
