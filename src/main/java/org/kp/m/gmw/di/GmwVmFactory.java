/*
 * Assembles the hub ViewModel, which takes the most inputs of any factory in this package: hub and
 * task use cases, network state, session, care-team API, build configuration, device log,
 * analytics and app flow. The nine providers are stored unchanged at construction. Each get() call
 * resolves all of them in the exact parameter order of GmwViewModelModule.Companion.provideGmwVm
 * and casts them, and provideGmwVm rejects a null result.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.mycareteam.repository.remote.MyCareTeamApi;
import org.kp.m.gmw.usecase.GmwHubUseCase;
import org.kp.m.gmw.usecase.GmwTaskUseCase2;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public final class GmwVmFactory implements Factory {
    public final Provider gmwHubUseCaseProvider;
    public final Provider gmwTaskUseCase2Provider;
    public final Provider networkProvider;
    public final Provider commonsProvider;
    /**
     * This provider must yield a MyCareTeamApi, and get() casts its value to that type.
     */
    public final Provider careTeamRepositoryProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;

    public GmwVmFactory(Provider gmwHubUseCaseProvider, Provider gmwTaskUseCase2Provider, Provider networkProvider, Provider commonsProvider, Provider careTeamRepositoryProvider, Provider configurationProvider, Provider deviceLogProvider, Provider analyticsProvider, Provider appFlowProvider) {
        this.gmwHubUseCaseProvider = gmwHubUseCaseProvider;
        this.gmwTaskUseCase2Provider = gmwTaskUseCase2Provider;
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.careTeamRepositoryProvider = careTeamRepositoryProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static GmwVmFactory create(Provider gmwHubUseCaseProvider, Provider gmwTaskUseCase2Provider, Provider networkProvider, Provider commonsProvider, Provider careTeamRepositoryProvider, Provider configurationProvider, Provider deviceLogProvider, Provider analyticsProvider, Provider appFlowProvider) {
        return new GmwVmFactory(gmwHubUseCaseProvider, gmwTaskUseCase2Provider, networkProvider, commonsProvider, careTeamRepositoryProvider, configurationProvider, deviceLogProvider, analyticsProvider, appFlowProvider);
    }

    /**
     * Takes GmwHubUseCase and GmwTaskUseCase2 rather than the GmwContentUseCases and
     * GmwTaskUseCase used by most factories here, so the two kinds of inputs cannot be swapped.
     */
    public static ViewModel provideGmwVm(GmwHubUseCase useCase, GmwTaskUseCase2 gmwTaskUseCase2, NetworkConnectivity networkConnectivity, SessionManager sessionManager, MyCareTeamApi myCareTeamRepository, BuildConfiguration configuration, KaiserDeviceLog deviceLog, AnalyticsManager2 analyticsManager, AppFlow appFlow) {
        ViewModel v = GmwViewModelModule.Companion.provideGmwVm(useCase, gmwTaskUseCase2, networkConnectivity, sessionManager, myCareTeamRepository, configuration, deviceLog, analyticsManager, appFlow);
        // Fails with an exception on a null ViewModel rather than returning it.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        // All nine casts happen here at runtime, so a provider bound to the wrong slot fails with
        // a ClassCastException only when get() runs, never at construction.
        return provideGmwVm((GmwHubUseCase)this.gmwHubUseCaseProvider.get(), (GmwTaskUseCase2)this.gmwTaskUseCase2Provider.get(), (NetworkConnectivity)this.networkProvider.get(), (SessionManager)this.commonsProvider.get(), (MyCareTeamApi)this.careTeamRepositoryProvider.get(), (BuildConfiguration)this.configurationProvider.get(), (KaiserDeviceLog)this.deviceLogProvider.get(), (AnalyticsManager2)this.analyticsProvider.get(), (AppFlow)this.appFlowProvider.get());
    }
}
