/*
 * Builds the main coverage and costs ViewModel from twelve dependencies, the widest of the
 * factories here. Each get() call reads every provider once, casts each value to the type the
 * module method expects and passes all twelve to the static provideCoverageAndCostsViewModel. That
 * method forwards to CoverageAndCostsModule.Companion and rejects a null result. Several field
 * names don't match the types they yield, so the casts in get() are the reliable map: commons
 * yields SessionManager, dynatrace yields TraceManager, access yields AccessLevelProvider and
 * entitlements yields EntitlementRepository.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase;
import org.kp.m.coverageandcosts.usecase.PaymentReminderSettings;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoverageAndCostsViewModelFactory implements Factory {
    /**
     * The fields are listed alphabetically; the order that matters is the constructor's, which is
     * also the order get() passes values in.
     */
    public final Provider accessProvider;
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider appSettingsProvider;
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider dynatraceProvider;
    public final Provider entitlementsProvider;
    public final Provider killSwitchProvider;
    public final Provider paymentReminderSettingsProvider;
    public final Provider useCaseProvider;

    @Override
    public ViewModel get() {
        // Order: configuration, use case, app settings, analytics, kill switch, session,
        // entitlements, access level, log, trace, app flow, payment reminder settings. Because
        // every provider is raw, a misplaced one fails as a ClassCastException at this line rather
        // than at compile time.
        return provideCoverageAndCostsViewModel((BuildConfiguration) this.configurationProvider.get(), (CoverageAndCostsUseCase) this.useCaseProvider.get(), (AppSettingsStore) this.appSettingsProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (SessionManager) this.commonsProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (TraceManager) this.dynatraceProvider.get(), (AppFlow) this.appFlowProvider.get(), (PaymentReminderSettings) this.paymentReminderSettingsProvider.get());
    }

    /**
     * The constructor takes the twelve providers in exactly the order get() uses them. Adding a
     * dependency therefore means inserting it at one position in this constructor, in create, in
     * get() and in provideCoverageAndCostsViewModel.
     */
    public CoverageAndCostsViewModelFactory(Provider configurationProvider, Provider useCaseProvider, Provider appSettingsProvider, Provider analyticsProvider, Provider killSwitchProvider, Provider commonsProvider, Provider entitlementsProvider, Provider accessProvider, Provider deviceLogProvider, Provider dynatraceProvider, Provider appFlowProvider, Provider paymentReminderSettingsProvider) {
        this.configurationProvider = configurationProvider;
        this.useCaseProvider = useCaseProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.commonsProvider = commonsProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.accessProvider = accessProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.appFlowProvider = appFlowProvider;
        this.paymentReminderSettingsProvider = paymentReminderSettingsProvider;
    }

    /**
     * Passes its arguments straight through, so its order has to stay identical to the
     * constructor's.
     */
    public static CoverageAndCostsViewModelFactory create(Provider configurationProvider, Provider useCaseProvider, Provider appSettingsProvider, Provider analyticsProvider, Provider killSwitchProvider, Provider commonsProvider, Provider entitlementsProvider, Provider accessProvider, Provider deviceLogProvider, Provider dynatraceProvider, Provider appFlowProvider, Provider paymentReminderSettingsProvider) {
        return new CoverageAndCostsViewModelFactory(configurationProvider, useCaseProvider, appSettingsProvider, analyticsProvider, killSwitchProvider, commonsProvider, entitlementsProvider, accessProvider, deviceLogProvider, dynatraceProvider, appFlowProvider, paymentReminderSettingsProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
     * null.
     */
    public static ViewModel provideCoverageAndCostsViewModel(BuildConfiguration buildConfiguration, CoverageAndCostsUseCase coverageAndCostsUseCase, AppSettingsStore appSettingsStore, AnalyticsManager2 analyticsManager2, KillSwitch killSwitch, SessionManager sessionManager, EntitlementRepository entitlementRepository, AccessLevelProvider accessLevelProvider, KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager, AppFlow appFlow, PaymentReminderSettings paymentReminderSettings) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideCoverageAndCostsViewModel(buildConfiguration, coverageAndCostsUseCase, appSettingsStore, analyticsManager2, killSwitch, sessionManager, entitlementRepository, accessLevelProvider, kaiserDeviceLog, traceManager, appFlow, paymentReminderSettings));
    }
}
