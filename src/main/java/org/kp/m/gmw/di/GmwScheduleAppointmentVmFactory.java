/*
 * Builds the appointment-scheduling ViewModel from five dependencies via
 * GmwViewModelModule.Companion.provideGmwScheduleAppointmentVm. The providers are fixed at
 * construction. Each get() call resolves them in order (content use cases, session, task use case,
 * network, analytics), casts each value and hands them over, then checks the result for null.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.gmw.usecase.GmwContentUseCases;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.network.NetworkConnectivity;

public final class GmwScheduleAppointmentVmFactory implements Factory {
    public final Provider gmwUseCaseProvider;
    public final Provider commonsProvider;
    /**
     * This provider fills the GmwTaskUseCase slot, while commonsProvider supplies the
     * SessionManager.
     */
    public final Provider scheduleUseCaseProvider;
    public final Provider networkProvider;
    public final Provider analyticsProvider;

    public GmwScheduleAppointmentVmFactory(Provider gmwUseCaseProvider, Provider commonsProvider, Provider scheduleUseCaseProvider, Provider networkProvider, Provider analyticsProvider) {
        this.gmwUseCaseProvider = gmwUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.scheduleUseCaseProvider = scheduleUseCaseProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GmwScheduleAppointmentVmFactory create(Provider gmwUseCaseProvider, Provider commonsProvider, Provider scheduleUseCaseProvider, Provider networkProvider, Provider analyticsProvider) {
        return new GmwScheduleAppointmentVmFactory(gmwUseCaseProvider, commonsProvider, scheduleUseCaseProvider, networkProvider, analyticsProvider);
    }

    /**
     * This method is static, so it can be called with concrete dependencies and no providers;
     * get() is a thin wrapper over it.
     */
    public static ViewModel provideGmwScheduleAppointmentVm(GmwContentUseCases gmwContentUseCase, SessionManager sessionManager, GmwTaskUseCase gmwTaskUseCase, NetworkConnectivity networkConnectivity, AnalyticsManager2 analyticsManager) {
        ViewModel v = GmwViewModelModule.Companion.provideGmwScheduleAppointmentVm(gmwContentUseCase, sessionManager, gmwTaskUseCase, networkConnectivity, analyticsManager);
        // A null from the module throws here, so get() never returns null.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        // Each get() call reads all five providers again, and whether the values are shared
        // depends on how those providers were bound.
        return provideGmwScheduleAppointmentVm((GmwContentUseCases)this.gmwUseCaseProvider.get(), (SessionManager)this.commonsProvider.get(), (GmwTaskUseCase)this.scheduleUseCaseProvider.get(), (NetworkConnectivity)this.networkProvider.get(), (AnalyticsManager2)this.analyticsProvider.get());
    }
}
