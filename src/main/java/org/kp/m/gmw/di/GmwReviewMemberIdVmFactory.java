/*
 * Builds the member-ID review ViewModel by passing a GmwTaskUseCase, GmwContentUseCases,
 * NetworkConnectivity and AnalyticsManager2 to
 * GmwViewModelModule.Companion.provideGmwReviewMemberIdVm. The constructor only stores the four
 * providers. Each get() call reads all of them, casts the values and forwards them in the module's
 * parameter order, and a null check rejects a missing result.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.gmw.usecase.GmwContentUseCases;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.network.NetworkConnectivity;

public final class GmwReviewMemberIdVmFactory implements Factory {
    /**
     * This provider fills the GmwTaskUseCase slot and gmwUseCaseProvider fills GmwContentUseCases.
     * The task use case comes first here, unlike in the sibling factories.
     */
    public final Provider memberIdUseCaseProvider;
    public final Provider gmwUseCaseProvider;
    public final Provider networkProvider;
    public final Provider analyticsProvider;

    public GmwReviewMemberIdVmFactory(Provider memberIdUseCaseProvider, Provider gmwUseCaseProvider, Provider networkProvider, Provider analyticsProvider) {
        this.memberIdUseCaseProvider = memberIdUseCaseProvider;
        this.gmwUseCaseProvider = gmwUseCaseProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GmwReviewMemberIdVmFactory create(Provider memberIdUseCaseProvider, Provider gmwUseCaseProvider, Provider networkProvider, Provider analyticsProvider) {
        return new GmwReviewMemberIdVmFactory(memberIdUseCaseProvider, gmwUseCaseProvider, networkProvider, analyticsProvider);
    }

    public static ViewModel provideGmwReviewMemberIdVm(GmwTaskUseCase gmwTaskUseCase, GmwContentUseCases gmwContentUseCase, NetworkConnectivity networkConnectivity, AnalyticsManager2 analyticsManager) {
        ViewModel v = GmwViewModelModule.Companion.provideGmwReviewMemberIdVm(gmwTaskUseCase, gmwContentUseCase, networkConnectivity, analyticsManager);
        // Turns a null from the module into an immediate exception, so get() never returns null.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        return provideGmwReviewMemberIdVm((GmwTaskUseCase)this.memberIdUseCaseProvider.get(), (GmwContentUseCases)this.gmwUseCaseProvider.get(), (NetworkConnectivity)this.networkProvider.get(), (AnalyticsManager2)this.analyticsProvider.get());
    }
}
