/*
 * Builds the cost-for-care services ViewModel from build configuration, a services search use
 * case, analytics, device log, kill switch and app flow. Each get() call reads the six providers,
 * casts their values and passes them to the static provideCostForCareServicesViewModel. That
 * method forwards to CoverageAndCostsModule.Companion and rejects a null result. Of the three
 * ViewModel factories that share this shape, this is the one that also takes BuildConfiguration.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.usecase.ServicesSearchUseCase;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CostForCareServicesViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider killSwitchProvider;
    public final Provider useCaseProvider;

    @Override
    public ViewModel get() {
        // Configuration comes first, ahead of the use case, matching the module method's parameter
        // order rather than the alphabetical field order.
        return provideCostForCareServicesViewModel((BuildConfiguration) this.configurationProvider.get(), (ServicesSearchUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    /**
     * The constructor and create use the same order as get(), so a new dependency has to be added
     * at the same position in all three places and in the module call.
     */
    public CostForCareServicesViewModelFactory(Provider configurationProvider, Provider useCaseProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider killSwitchProvider, Provider appFlowProvider) {
        this.configurationProvider = configurationProvider;
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static CostForCareServicesViewModelFactory create(Provider configurationProvider, Provider useCaseProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider killSwitchProvider, Provider appFlowProvider) {
        return new CostForCareServicesViewModelFactory(configurationProvider, useCaseProvider, analyticsProvider, deviceLogProvider, killSwitchProvider, appFlowProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
     * null, so a null ViewModel cannot be handed to a screen.
     */
    public static ViewModel provideCostForCareServicesViewModel(BuildConfiguration buildConfiguration, ServicesSearchUseCase servicesSearchUseCase, AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog, KillSwitch killSwitch, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideCostForCareServicesViewModel(buildConfiguration, servicesSearchUseCase, analyticsManager2, kaiserDeviceLog, killSwitch, appFlow));
    }
}
