/*
 * Builds the PCD ViewModel from eight dependencies: build configuration, the MyCareTeamApi,
 * content and task use cases, session, network state, analytics and device log. The providers are
 * stored as given and resolved only inside get(), on every call, in the parameter order of
 * GmwViewModelModule.Companion.providePCDVm, and the module's result is then null-checked. Unlike
 * GmwVmFactory, it takes GmwContentUseCases and GmwTaskUseCase and no AppFlow.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.mycareteam.repository.remote.MyCareTeamApi;
import org.kp.m.gmw.usecase.GmwContentUseCases;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PcdVmFactory implements Factory {
    /**
     * The fields follow the order of providePCDVm's parameters, and create() and the constructor
     * use the same order.
     */
    public final Provider configurationProvider;
    /**
     * Must yield a MyCareTeamApi; the cast in get() enforces this at runtime.
     */
    public final Provider careTeamRepositoryProvider;
    public final Provider gmwUseCaseProvider;
    public final Provider gmwTaskUseCaseProvider;
    public final Provider commonsProvider;
    public final Provider networkProvider;
    public final Provider analyticsProvider;
    public final Provider deviceLogProvider;

    public PcdVmFactory(Provider configurationProvider, Provider careTeamRepositoryProvider, Provider gmwUseCaseProvider, Provider gmwTaskUseCaseProvider, Provider commonsProvider, Provider networkProvider, Provider analyticsProvider, Provider deviceLogProvider) {
        this.configurationProvider = configurationProvider;
        this.careTeamRepositoryProvider = careTeamRepositoryProvider;
        this.gmwUseCaseProvider = gmwUseCaseProvider;
        this.gmwTaskUseCaseProvider = gmwTaskUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static PcdVmFactory create(Provider configurationProvider, Provider careTeamRepositoryProvider, Provider gmwUseCaseProvider, Provider gmwTaskUseCaseProvider, Provider commonsProvider, Provider networkProvider, Provider analyticsProvider, Provider deviceLogProvider) {
        return new PcdVmFactory(configurationProvider, careTeamRepositoryProvider, gmwUseCaseProvider, gmwTaskUseCaseProvider, commonsProvider, networkProvider, analyticsProvider, deviceLogProvider);
    }

    /**
     * The parameters follow providePCDVm exactly, so this static method can be called with
     * concrete objects and no providers.
     */
    public static ViewModel providePCDVm(BuildConfiguration configuration, MyCareTeamApi myCareTeamRepository, GmwContentUseCases gmwContentUseCases, GmwTaskUseCase gmwTaskUseCase, SessionManager sessionManager, NetworkConnectivity networkConnectivity, AnalyticsManager2 analyticsManager, KaiserDeviceLog deviceLog) {
        ViewModel v = GmwViewModelModule.Companion.providePCDVm(configuration, myCareTeamRepository, gmwContentUseCases, gmwTaskUseCase, sessionManager, networkConnectivity, analyticsManager, deviceLog);
        // A null ViewModel throws here instead of reaching the caller.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        // These are eight unchecked casts. A provider bound for a different slot fails here with a
        // ClassCastException, not at construction, because the constructor never calls any
        // provider.
        return providePCDVm((BuildConfiguration)this.configurationProvider.get(), (MyCareTeamApi)this.careTeamRepositoryProvider.get(), (GmwContentUseCases)this.gmwUseCaseProvider.get(), (GmwTaskUseCase)this.gmwTaskUseCaseProvider.get(), (SessionManager)this.commonsProvider.get(), (NetworkConnectivity)this.networkProvider.get(), (AnalyticsManager2)this.analyticsProvider.get(), (KaiserDeviceLog)this.deviceLogProvider.get());
    }
}
