/*
 * Builds the region selector ViewModel. The factory holds the module and six raw providers: an
 * analytics manager, a SessionManager, a BuildConfiguration, a FeatureKillChecker, a device log
 * and a TraceManager. It is the only ViewModel factory in this document without an AppFlow. Each
 * get() resolves the six in that order, casts them, and hands them to the static provide method.
 * That method calls the module and throws if the result is null. The constructor, create() and the
 * static method share one parameter order.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.billpay.guestpay.usecase.FeatureKillChecker;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RegionSelectorViewModelFactory implements Factory<ViewModel> {
    /**
     * Invoked through provideRegionSelectorViewModel on every get().
     */
    public final BillPayModule2 module;

    public final javax.inject.Provider analyticsProvider;

    /**
     * Yields the SessionManager, as the cast in get() shows.
     */
    public final javax.inject.Provider commonsProvider;

    public final javax.inject.Provider configurationProvider;

    /**
     * Despite its name, this yields a FeatureKillChecker rather than a use case class.
     */
    public final javax.inject.Provider guestPayUseCaseProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider dynatraceProvider;

    public RegionSelectorViewModelFactory(BillPayModule2 module, javax.inject.Provider analyticsProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider guestPayUseCaseProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.guestPayUseCaseProvider = guestPayUseCaseProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so analytics is resolved first and the
        // TraceManager last on each call; nothing is cached.
        return provideRegionSelectorViewModel(this.module, (AnalyticsManager2) this.analyticsProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (FeatureKillChecker) this.guestPayUseCaseProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (TraceManager) this.dynatraceProvider.get());
    }

    public static RegionSelectorViewModelFactory create(BillPayModule2 module, javax.inject.Provider analyticsProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider guestPayUseCaseProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider) {
        // Allocates a new factory; mixing up the raw providers compiles but fails at the casts.
        return new RegionSelectorViewModelFactory(module, analyticsProvider, commonsProvider, configurationProvider, guestPayUseCaseProvider, logProvider, dynatraceProvider);
    }

    public static ViewModel provideRegionSelectorViewModel(BillPayModule2 module, AnalyticsManager2 analytics, SessionManager commons, BuildConfiguration configuration, FeatureKillChecker guestPay, KaiserDeviceLog log, TraceManager dynatrace) {
        // Usable with resolved dependencies; a null from the module raises an exception.
        return Preconditions.checkNotNullFromProvides(module.provideRegionSelectorViewModel(analytics, commons, configuration, guestPay, log, dynatrace));
    }
}
