/*
 * Builds the main bill pay ViewModel from twelve dependencies. The factory keeps the module and
 * twelve raw providers, ranging from callbacks, session, configuration, entitlements and kill
 * switch to analytics, logging, access, two use cases, tracing and AppFlow. Each get() resolves
 * all twelve, casts each to its type, and forwards them in a fixed order to the static provide
 * method. That method delegates to the module and throws on a null result. The constructor,
 * create() and the static method must keep an identical parameter order, because the raw Provider
 * types let a swapped pair compile and fail only at runtime.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.BillPayCallbacks;
import org.kp.m.billpay.usecase.BillPayPreferencesUseCase;
import org.kp.m.billpay.usecase.BillingUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MyChartBillPayViewModelFactory implements Factory<ViewModel> {
    /**
     * Its provideMyChartBillPayViewModel performs the construction on every get().
     */
    public final BillPayModule2 module;

    /**
     * Despite its name, this yields BillPayCallbacks, as the cast in get() shows.
     */
    public final javax.inject.Provider billPayProvider;

    /**
     * Yields the SessionManager, not a commons object of another type.
     */
    public final javax.inject.Provider commonsProvider;

    public final javax.inject.Provider configurationProvider;

    public final javax.inject.Provider entitlementsProvider;

    /**
     * Yields the KillSwitch passed to the ViewModel.
     */
    public final javax.inject.Provider killSwitchProvider;

    public final javax.inject.Provider analyticsProvider;

    public final javax.inject.Provider logProvider;

    /**
     * Yields an AccessLevelProvider object.
     */
    public final javax.inject.Provider accessProvider;

    /**
     * Yields a BillingUseCase; the preferences use case comes from billPayOtherUseCaseProvider.
     */
    public final javax.inject.Provider billPayUseCaseProvider;

    public final javax.inject.Provider dynatraceProvider;

    /**
     * Yields the BillPayPreferencesUseCase, distinct from the BillingUseCase above.
     */
    public final javax.inject.Provider billPayOtherUseCaseProvider;

    public final javax.inject.Provider appFlowProvider;

    /**
     * Assigns each provider to its field; it does not call them, so no dependency is resolved
     * until get() runs.
     */
    public MyChartBillPayViewModelFactory(BillPayModule2 module, javax.inject.Provider billPayProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider entitlementsProvider, javax.inject.Provider killSwitchProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider logProvider, javax.inject.Provider accessProvider, javax.inject.Provider billPayUseCaseProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider billPayOtherUseCaseProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.billPayProvider = billPayProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.analyticsProvider = analyticsProvider;
        this.logProvider = logProvider;
        this.accessProvider = accessProvider;
        this.billPayUseCaseProvider = billPayUseCaseProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.billPayOtherUseCaseProvider = billPayOtherUseCaseProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // Java evaluates these arguments left to right, so all twelve providers are queried in
        // this order on each call; a provider that throws stops the rest from being resolved.
        return provideMyChartBillPayViewModel(this.module, (BillPayCallbacks) this.billPayProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (BillingUseCase) this.billPayUseCaseProvider.get(), (TraceManager) this.dynatraceProvider.get(), (BillPayPreferencesUseCase) this.billPayOtherUseCaseProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static MyChartBillPayViewModelFactory create(BillPayModule2 module, javax.inject.Provider billPayProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider entitlementsProvider, javax.inject.Provider killSwitchProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider logProvider, javax.inject.Provider accessProvider, javax.inject.Provider billPayUseCaseProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider billPayOtherUseCaseProvider, javax.inject.Provider appFlowProvider) {
        // Returns a new factory; the argument order must match the constructor exactly.
        return new MyChartBillPayViewModelFactory(module, billPayProvider, commonsProvider, configurationProvider, entitlementsProvider, killSwitchProvider, analyticsProvider, logProvider, accessProvider, billPayUseCaseProvider, dynatraceProvider, billPayOtherUseCaseProvider, appFlowProvider);
    }

    /**
     * Callable with already resolved dependencies; a null from the module is turned into an
     * exception here.
     */
    public static ViewModel provideMyChartBillPayViewModel(BillPayModule2 module, BillPayCallbacks billPay, SessionManager commons, BuildConfiguration configuration, EntitlementRepository entitlements, KillSwitch killSwitch, AnalyticsManager2 analytics, KaiserDeviceLog log, AccessLevelProvider access, BillingUseCase billPayUseCase, TraceManager dynatrace, BillPayPreferencesUseCase billPayOtherUseCase, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(module.provideMyChartBillPayViewModel(billPay, commons, configuration, entitlements, killSwitch, analytics, log, access, billPayUseCase, dynatrace, billPayOtherUseCase, appFlow));
    }
}
