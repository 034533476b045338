/*
 * Builds the area-of-care ViewModel for Dagger by collecting nine dependencies from their
 * providers and forwarding them to SettingsModule.Companion.providesAreaOfCareViewModel. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs. The
 * static providesAreaOfCareViewModel does the actual construction and null check, so it can also
 * be called directly with ready-made dependencies, bypassing the providers.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.epicmychart.session.EpicMyChartSessionManager;
import org.kp.m.session.usecase.RoleMappingUseCase;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

public final class AreaOfCareViewModelFactory implements Factory<ViewModel> {

    private final Provider<AnalyticsManager2> analyticsProvider;

    private final Provider<BuildConfiguration> configurationProvider;

    private final Provider<AreaOfCareUseCase> areaOfCareUseCaseProvider;

    private final Provider<SessionUseCase> sessionUseCaseProvider;

    /**
     * This field's name does not match its type: it supplies the RoleMappingUseCase, which goes in
     * the fifth argument position.
     */
    private final Provider<RoleMappingUseCase> sessionStatusUseCaseProvider;

    /**
     * Supplies the SessionManager, which goes in the sixth argument position.
     */
    private final Provider<SessionManager> commonsProvider;

    private final Provider<AppFlow> appFlowProvider;

    private final Provider<EpicMyChartSessionManager> epicMyChartSessionProvider;

    private final Provider<KaiserDeviceLog> deviceLogProvider;

    /**
     * Stores the providers without calling them, so dependencies are resolved lazily, once per
     * get() call.
     */
    public AreaOfCareViewModelFactory(Provider<AnalyticsManager2> analyticsProvider, Provider<BuildConfiguration> configurationProvider, Provider<AreaOfCareUseCase> areaOfCareUseCaseProvider, Provider<SessionUseCase> sessionUseCaseProvider, Provider<RoleMappingUseCase> sessionStatusUseCaseProvider, Provider<SessionManager> commonsProvider, Provider<AppFlow> appFlowProvider, Provider<EpicMyChartSessionManager> epicMyChartSessionProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.analyticsProvider = analyticsProvider;
        this.configurationProvider = configurationProvider;
        this.areaOfCareUseCaseProvider = areaOfCareUseCaseProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.sessionStatusUseCaseProvider = sessionStatusUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.appFlowProvider = appFlowProvider;
        this.epicMyChartSessionProvider = epicMyChartSessionProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    /**
     * Static entry point with the same effect as the constructor, so each call returns a new
     * factory around the given providers.
     */
    public static AreaOfCareViewModelFactory create(Provider<AnalyticsManager2> analyticsProvider, Provider<BuildConfiguration> configurationProvider, Provider<AreaOfCareUseCase> areaOfCareUseCaseProvider, Provider<SessionUseCase> sessionUseCaseProvider, Provider<RoleMappingUseCase> sessionStatusUseCaseProvider, Provider<SessionManager> commonsProvider, Provider<AppFlow> appFlowProvider, Provider<EpicMyChartSessionManager> epicMyChartSessionProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new AreaOfCareViewModelFactory(analyticsProvider, configurationProvider, areaOfCareUseCaseProvider, sessionUseCaseProvider, sessionStatusUseCaseProvider, commonsProvider, appFlowProvider, epicMyChartSessionProvider, deviceLogProvider);
    }

    public static ViewModel providesAreaOfCareViewModel(AnalyticsManager2 analyticsManager, BuildConfiguration configuration, AreaOfCareUseCase areaOfCareUseCase, SessionUseCase sessionUseCase, RoleMappingUseCase sessionStatusUseCase, SessionManager commons, AppFlow appFlow, EpicMyChartSessionManager epicMyChartSession, KaiserDeviceLog deviceLog) {
        // Passes the nine arguments through in the same order the module method declares them.
        // Because all nine types differ, a misordered argument would fail to compile rather than
        // silently swap values. A null result from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesAreaOfCareViewModel(analyticsManager, configuration, areaOfCareUseCase, sessionUseCase, sessionStatusUseCase, commons, appFlow, epicMyChartSession, deviceLog));
    }
    @Override
    public ViewModel get() {
        // Each call queries every provider again, left to right in argument order. Whether the
        // ViewModel receives fresh or shared dependencies therefore depends on how each provider
        // is bound, not on this factory.
        return providesAreaOfCareViewModel(analyticsProvider.get(), configurationProvider.get(), areaOfCareUseCaseProvider.get(), sessionUseCaseProvider.get(), sessionStatusUseCaseProvider.get(), commonsProvider.get(), appFlowProvider.get(), epicMyChartSessionProvider.get(), deviceLogProvider.get());
    }
}
