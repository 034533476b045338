/*
 * Builds the PEM dashboard ViewModel from a PEMDashboardUseCase, a NetworkConnectivity, analytics,
 * a log instance and a SessionManager. The five providers are stored at construction and resolved
 * only in get(), in declaration order. get() then passes them to the LoginProvidersModule
 * companion, and a null result becomes a NullPointerException.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.login.pemdashboard.usecase.PEMDashboardUseCase;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PemViewModelFactory implements Factory<ViewModel> {
    public final Provider<PEMDashboardUseCase> useCaseProvider;
    /**
     * Despite the name, supplies NetworkConnectivity, not the RequestExecutor that the repository
     * factory's network provider supplies.
     */
    public final Provider<NetworkConnectivity> networkProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<KaiserDeviceLog> logProvider;
    /**
     * Despite the name, supplies the SessionManager from the commons package; it is the last
     * argument.
     */
    public final Provider<SessionManager> commonsProvider;

    public PemViewModelFactory(Provider<PEMDashboardUseCase> useCaseProvider, Provider<NetworkConnectivity> networkProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider, Provider<SessionManager> commonsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.logProvider = logProvider;
        this.commonsProvider = commonsProvider;
    }

    @Override public ViewModel get() {
        // Resolves all five providers on every call; nothing is cached, so each call reaches the
        // companion again.
        return providePEMViewModel(useCaseProvider.get(), networkProvider.get(), analyticsProvider.get(), logProvider.get(), commonsProvider.get());
    }

    public static PemViewModelFactory create(Provider<PEMDashboardUseCase> useCaseProvider, Provider<NetworkConnectivity> networkProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider, Provider<SessionManager> commonsProvider) {
        return new PemViewModelFactory(useCaseProvider, networkProvider, analyticsProvider, logProvider, commonsProvider);
    }

    /**
     * Usable directly with resolved instances; the null check is the same as through get().
     */
    public static ViewModel providePEMViewModel(PEMDashboardUseCase useCase, NetworkConnectivity network, AnalyticsManager2 analytics, KaiserDeviceLog log, SessionManager commons) {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.providePEMViewModel(useCase, network, analytics, log, commons));
    }
}
