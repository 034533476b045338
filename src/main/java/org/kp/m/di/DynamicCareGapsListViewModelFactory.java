/*
 * Builds the dynamic care gaps list ViewModel from seven dependencies: the care gaps use case, the
 * device log, arrival detection, analytics, the session, network connectivity and the Qualtrics
 * manager. The constructor and create() only store the seven providers. get() later pulls one
 * value from each and hands them to AppModule.Companion.provideDynamicCareGapsListViewModel. A
 * null result from that module method becomes a NullPointerException instead of a null ViewModel.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DynamicCareGapsListViewModelFactory implements dagger.internal.Factory {
    /**
     * The Provider fields are raw; the element type of each is checked only by the cast applied to
     * it in get().
     */
    public final javax.inject.Provider dynamicCareGapsUseCaseProvider;
    public final javax.inject.Provider kaiserDeviceLogProvider;
    public final javax.inject.Provider arrivalDetectionUseCaseProvider;
    public final javax.inject.Provider analyticsManager2Provider;
    public final javax.inject.Provider sessionManagerProvider;
    public final javax.inject.Provider networkConnectivityProvider;
    public final javax.inject.Provider qualtricsManagerProvider;

    /**
     * Each argument fills the field of the same name, and get() casts that field to a fixed type.
     * Passing two providers in the wrong positions still compiles, but fails with
     * ClassCastException only when get() runs.
     */
    public DynamicCareGapsListViewModelFactory(javax.inject.Provider dynamicCareGapsUseCaseProvider, javax.inject.Provider kaiserDeviceLogProvider, javax.inject.Provider arrivalDetectionUseCaseProvider, javax.inject.Provider analyticsManager2Provider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider networkConnectivityProvider, javax.inject.Provider qualtricsManagerProvider) {
        this.dynamicCareGapsUseCaseProvider = dynamicCareGapsUseCaseProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.arrivalDetectionUseCaseProvider = arrivalDetectionUseCaseProvider;
        this.analyticsManager2Provider = analyticsManager2Provider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.networkConnectivityProvider = networkConnectivityProvider;
        this.qualtricsManagerProvider = qualtricsManagerProvider;
    }

    public static DynamicCareGapsListViewModelFactory create(javax.inject.Provider dynamicCareGapsUseCaseProvider, javax.inject.Provider kaiserDeviceLogProvider, javax.inject.Provider arrivalDetectionUseCaseProvider, javax.inject.Provider analyticsManager2Provider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider networkConnectivityProvider, javax.inject.Provider qualtricsManagerProvider) {
        return new DynamicCareGapsListViewModelFactory(dynamicCareGapsUseCaseProvider, kaiserDeviceLogProvider, arrivalDetectionUseCaseProvider, analyticsManager2Provider, sessionManagerProvider, networkConnectivityProvider, qualtricsManagerProvider);
    }

    /**
     * Takes already resolved dependencies and forwards them unchanged to the module method; it
     * adds only the null check on the returned ViewModel.
     */
    public static ViewModel provideDynamicCareGapsListViewModel(DynamicCareGapsUseCase dynamicCareGapsUseCase, KaiserDeviceLog kaiserDeviceLog, ArrivalDetectionUseCase arrivalDetectionUseCase, AnalyticsManager2 analyticsManager2, SessionManager sessionManager, NetworkConnectivity networkConnectivity, QualtricsManager qualtricsManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDynamicCareGapsListViewModel(dynamicCareGapsUseCase, kaiserDeviceLog, arrivalDetectionUseCase, analyticsManager2, sessionManager, networkConnectivity, qualtricsManager));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Arguments are evaluated left to right, so the seven providers are queried in field order
        // on every call. A provider that throws stops the build before the module method is
        // reached.
        return provideDynamicCareGapsListViewModel((DynamicCareGapsUseCase) this.dynamicCareGapsUseCaseProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get(), (ArrivalDetectionUseCase) this.arrivalDetectionUseCaseProvider.get(), (AnalyticsManager2) this.analyticsManager2Provider.get(), (SessionManager) this.sessionManagerProvider.get(), (NetworkConnectivity) this.networkConnectivityProvider.get(), (QualtricsManager) this.qualtricsManagerProvider.get());
    }
}
