/*
 * Builds the benefit-summary ViewModel from six dependencies by delegating to
 * GmwViewModelModule.Companion.provideGmwBenefitSummaryVm. Construction and create() only store
 * the providers, and nothing is resolved until get(). Each get() call reads every provider, casts
 * the values and passes them by position, then a null check guards the module's result.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.gmw.usecase.GmwContentUseCases;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.network.NetworkConnectivity;

public final class GmwBenefitSummaryVmFactory implements Factory {
    /**
     * Despite the field names, this provider fills the GmwContentUseCases slot and
     * gmwUseCaseProvider fills the GmwTaskUseCase slot, and get() casts them that way.
     */
    public final Provider benefitUseCaseProvider;
    public final Provider commonsProvider;
    public final Provider gmwUseCaseProvider;
    public final Provider networkProvider;
    public final Provider analyticsProvider;
    public final Provider configurationProvider;

    public GmwBenefitSummaryVmFactory(Provider benefitUseCaseProvider, Provider commonsProvider, Provider gmwUseCaseProvider, Provider networkProvider, Provider analyticsProvider, Provider configurationProvider) {
        this.benefitUseCaseProvider = benefitUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.gmwUseCaseProvider = gmwUseCaseProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.configurationProvider = configurationProvider;
    }

    public static GmwBenefitSummaryVmFactory create(Provider benefitUseCaseProvider, Provider commonsProvider, Provider gmwUseCaseProvider, Provider networkProvider, Provider analyticsProvider, Provider configurationProvider) {
        return new GmwBenefitSummaryVmFactory(benefitUseCaseProvider, commonsProvider, gmwUseCaseProvider, networkProvider, analyticsProvider, configurationProvider);
    }

    /**
     * This method is static, so it can be called directly with ready dependencies and no
     * providers. The module method receives them in the order given here.
     */
    public static ViewModel provideGmwBenefitSummaryVm(GmwContentUseCases benefitUseCase, SessionManager sessionManager, GmwTaskUseCase gmwTaskUseCase, NetworkConnectivity networkConnectivity, AnalyticsManager2 analyticsManager, BuildConfiguration configuration) {
        ViewModel v = GmwViewModelModule.Companion.provideGmwBenefitSummaryVm(benefitUseCase, sessionManager, gmwTaskUseCase, networkConnectivity, analyticsManager, configuration);
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        // Arguments are matched by position. A provider bound to the wrong slot is not caught at
        // construction; it fails only here, with a ClassCastException, when get() runs.
        return provideGmwBenefitSummaryVm((GmwContentUseCases)this.benefitUseCaseProvider.get(), (SessionManager)this.commonsProvider.get(), (GmwTaskUseCase)this.gmwUseCaseProvider.get(), (NetworkConnectivity)this.networkProvider.get(), (AnalyticsManager2)this.analyticsProvider.get(), (BuildConfiguration)this.configurationProvider.get());
    }
}
