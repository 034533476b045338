/*
 * Builds the benefit summary ViewModel from five dependencies held as providers. Each get() call
 * pulls one value from every provider, casts it to the type the module expects and passes it to
 * the static provideBenefitSummaryViewModel. That method hands the work to
 * CoverageAndCostsModule.Companion and checks the result, so a null ViewModel never reaches a
 * caller. The static create and provide methods let callers build the factory, or the ViewModel
 * itself, without holding an instance.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsMarker;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class BenefitSummaryViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider deviceLogProvider;
    public final Provider killSwitchProvider;
    public final Provider useCaseProvider;

    @Override
    public ViewModel get() {
        // Values are read in the module method's parameter order (use case, analytics, log, kill
        // switch, app flow), not in field order. Every call asks each provider again, so whether
        // two ViewModels share a dependency depends on how that provider is scoped.
        return provideBenefitSummaryViewModel((CoverageAndCostsMarker) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    /**
     * The fields are raw Provider, so swapping two arguments here or in create still compiles and
     * only fails as a ClassCastException when get() runs.
     */
    public BenefitSummaryViewModelFactory(Provider useCaseProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider killSwitchProvider, Provider appFlowProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static BenefitSummaryViewModelFactory create(Provider useCaseProvider, Provider analyticsProvider, Provider deviceLogProvider, Provider killSwitchProvider, Provider appFlowProvider) {
        return new BenefitSummaryViewModelFactory(useCaseProvider, analyticsProvider, deviceLogProvider, killSwitchProvider, appFlowProvider);
    }

    public static ViewModel provideBenefitSummaryViewModel(CoverageAndCostsMarker benefitsAndCoverageUseCase, AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog, KillSwitch killSwitch, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideBenefitSummaryViewModel(benefitsAndCoverageUseCase, analyticsManager2, kaiserDeviceLog, killSwitch, appFlow));
    }
}
