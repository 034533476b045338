/*
 * Builds the to-do list ViewModel from the dashboard care gaps use case, analytics, the session
 * manager, network connectivity, the Qualtrics manager and the device log. The constructor only
 * keeps the six providers. get() resolves them, casts each to its fixed type and passes them to
 * AppModule.Companion.provideTodoListViewModel. A null ViewModel from that method becomes a
 * NullPointerException.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class TodoListViewModelFactory implements dagger.internal.Factory {
    /**
     * The Provider fields are raw, so nothing ties each one to its type until the cast in get()
     * runs.
     */
    public final javax.inject.Provider dashboardCareGapsUseCaseProvider;
    public final javax.inject.Provider analyticsManager2Provider;
    public final javax.inject.Provider sessionManagerProvider;
    public final javax.inject.Provider networkConnectivityProvider;
    public final javax.inject.Provider qualtricsManagerProvider;
    public final javax.inject.Provider kaiserDeviceLogProvider;

    /**
     * Each argument lands in the field of the same name. Swapping two providers still compiles,
     * but fails with ClassCastException at the first get().
     */
    public TodoListViewModelFactory(javax.inject.Provider dashboardCareGapsUseCaseProvider, javax.inject.Provider analyticsManager2Provider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider networkConnectivityProvider, javax.inject.Provider qualtricsManagerProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        this.dashboardCareGapsUseCaseProvider = dashboardCareGapsUseCaseProvider;
        this.analyticsManager2Provider = analyticsManager2Provider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.networkConnectivityProvider = networkConnectivityProvider;
        this.qualtricsManagerProvider = qualtricsManagerProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static TodoListViewModelFactory create(javax.inject.Provider dashboardCareGapsUseCaseProvider, javax.inject.Provider analyticsManager2Provider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider networkConnectivityProvider, javax.inject.Provider qualtricsManagerProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        return new TodoListViewModelFactory(dashboardCareGapsUseCaseProvider, analyticsManager2Provider, sessionManagerProvider, networkConnectivityProvider, qualtricsManagerProvider, kaiserDeviceLogProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. It forwards them in the same
     * order, with the device log last, and adds only the null check.
     */
    public static ViewModel provideTodoListViewModel(DashboardCareGapsUseCase dashboardCareGapsUseCase, AnalyticsManager2 analyticsManager2, SessionManager sessionManager, NetworkConnectivity networkConnectivity, QualtricsManager qualtricsManager, KaiserDeviceLog kaiserDeviceLog) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideTodoListViewModel(dashboardCareGapsUseCase, analyticsManager2, sessionManager, networkConnectivity, qualtricsManager, kaiserDeviceLog));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Providers are queried left to right on every call, with no caching here. An exception
        // from one provider stops the later ones and the module call.
        return provideTodoListViewModel((DashboardCareGapsUseCase) this.dashboardCareGapsUseCaseProvider.get(), (AnalyticsManager2) this.analyticsManager2Provider.get(), (SessionManager) this.sessionManagerProvider.get(), (NetworkConnectivity) this.networkConnectivityProvider.get(), (QualtricsManager) this.qualtricsManagerProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }
}
