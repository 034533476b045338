/*
 * Builds the dashboard ViewModel for Dagger from seventeen dependencies held as providers. The
 * constructor and create store the providers in a fixed order. get resolves all seventeen on every
 * call, casts each to the type expected at the same position, and the static provide method hands
 * them to AppModule.Companion and null-checks the result. Only position links a provider to a
 * parameter, so adding, removing or reordering a dependency means changing the constructor,
 * create, get and provideDashboardViewModel together.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.getcare.usecase.GetCareUseCase;
import org.kp.m.dashboard.home.domain.dashboard.DashboardDataRepository;
import org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase;
import org.kp.m.dashboard.pharmacy.usecase.PharmacyUseCase;
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;
import org.kp.m.dashboard.usecase.DashboardUseCase;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.fcm.usecase.NotificationRelay;
import org.kp.m.messages.usecase.MessagesUseCase;
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DashboardViewModelFactory implements Factory {
    /**
     * The first eight fields supply, in order, DashboardFeatureFlags, DashboardUseCase,
     * AnalyticsManager2, SessionManager, AppSettingsStore, LandingPageUseCase,
     * DashboardDataRepository and GetCareUseCase.
     */
    public final Provider carePlanRepositoryProvider;
    public final Provider internalDbProvider;
    public final Provider apiServiceProvider;
    public final Provider repositorySecureProvider;
    public final Provider commonsAppPreferencesProvider;
    public final Provider myWorkFlowsUseCaseProvider;
    public final Provider carePlanUtilProvider;
    public final Provider carePlanHomeRepositoryProvider;
    /**
     * From here on the fields supply PharmacyUseCase, HospitalStayUseCase,
     * PrescriptionDetailsUseCase, the device log, TraceManager, MessagesUseCase,
     * ActiveChatUseCase, AppFlow and NotificationRelay, one per field in declaration order.
     */
    public final Provider unifiedCareRepositoryProvider;
    public final Provider glideUtilsProvider;
    public final Provider locationDetectorProvider;
    public final Provider cerlRepositoryProvider;
    public final Provider analyticsManagerProvider;
    /**
     * Read as MessagesUseCase; the device log itself comes from cerlRepositoryProvider.
     */
    public final Provider kaiserDeviceLogProvider;
    public final Provider thirteenMonthsHelperProvider;
    public final Provider kaiserKillswitchProvider;
    /**
     * Read as NotificationRelay; the SessionManager comes from repositorySecureProvider.
     */
    public final Provider sessionManagerProvider;

    /**
     * Only stores the providers. None of them is queried until get runs, so building the factory
     * creates no dependency.
     */
    public DashboardViewModelFactory(Provider carePlanRepositoryProvider, Provider internalDbProvider, Provider apiServiceProvider, Provider repositorySecureProvider, Provider commonsAppPreferencesProvider, Provider myWorkFlowsUseCaseProvider, Provider carePlanUtilProvider, Provider carePlanHomeRepositoryProvider, Provider unifiedCareRepositoryProvider, Provider glideUtilsProvider, Provider locationDetectorProvider, Provider cerlRepositoryProvider, Provider analyticsManagerProvider, Provider kaiserDeviceLogProvider, Provider thirteenMonthsHelperProvider, Provider kaiserKillswitchProvider, Provider sessionManagerProvider) {
        this.carePlanRepositoryProvider = carePlanRepositoryProvider;
        this.internalDbProvider = internalDbProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.repositorySecureProvider = repositorySecureProvider;
        this.commonsAppPreferencesProvider = commonsAppPreferencesProvider;
        this.myWorkFlowsUseCaseProvider = myWorkFlowsUseCaseProvider;
        this.carePlanUtilProvider = carePlanUtilProvider;
        this.carePlanHomeRepositoryProvider = carePlanHomeRepositoryProvider;
        this.unifiedCareRepositoryProvider = unifiedCareRepositoryProvider;
        this.glideUtilsProvider = glideUtilsProvider;
        this.locationDetectorProvider = locationDetectorProvider;
        this.cerlRepositoryProvider = cerlRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.thirteenMonthsHelperProvider = thirteenMonthsHelperProvider;
        this.kaiserKillswitchProvider = kaiserKillswitchProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public ViewModel get() {
        // Seventeen get calls run left to right on each invocation, so every dependency is looked
        // up again for each ViewModel request. A provider bound to the wrong type fails with
        // ClassCastException at its cast, before the module is reached.
        return provideDashboardViewModel((DashboardFeatureFlags)carePlanRepositoryProvider.get(), (DashboardUseCase)internalDbProvider.get(), (AnalyticsManager2)apiServiceProvider.get(), (SessionManager)repositorySecureProvider.get(), (AppSettingsStore)commonsAppPreferencesProvider.get(), (LandingPageUseCase)myWorkFlowsUseCaseProvider.get(), (DashboardDataRepository)carePlanUtilProvider.get(), (GetCareUseCase)carePlanHomeRepositoryProvider.get(), (PharmacyUseCase)unifiedCareRepositoryProvider.get(), (HospitalStayUseCase)glideUtilsProvider.get(), (PrescriptionDetailsUseCase)locationDetectorProvider.get(), (KaiserDeviceLog)cerlRepositoryProvider.get(), (TraceManager)analyticsManagerProvider.get(), (MessagesUseCase)kaiserDeviceLogProvider.get(), (ActiveChatUseCase)thirteenMonthsHelperProvider.get(), (AppFlow)kaiserKillswitchProvider.get(), (NotificationRelay)sessionManagerProvider.get());
    }

    /**
     * Forwards its arguments by position. dashboardUseCaseProvider becomes
     * carePlanRepositoryProvider and is read as DashboardFeatureFlags, and
     * dashboardBUseCaseProvider becomes internalDbProvider and supplies DashboardUseCase.
     * ruralityManagerProvider supplies AnalyticsManager2, and browserUseCaseProvider, the last
     * argument, supplies NotificationRelay.
     */
    public static DashboardViewModelFactory create(Provider dashboardUseCaseProvider, Provider dashboardBUseCaseProvider, Provider ruralityManagerProvider, Provider appSettingsStoreProvider, Provider appPreferencesProvider, Provider landingPageUseCaseProvider, Provider provideDashboardDataRepositoryProvider, Provider getCareUseCaseProvider, Provider pharmacyUseCaseProvider, Provider hospitalStayUseCaseProvider, Provider provideGeolocationUtilsProvider, Provider provideLocationDetectorProvider, Provider contentExpeditionRepositoryProvider, Provider provideAnalyticsManagerProvider, Provider kaiserDeviceLogProvider, Provider browseConnectivityManagerProvider, Provider browserUseCaseProvider) {
        return new DashboardViewModelFactory(dashboardUseCaseProvider, dashboardBUseCaseProvider, ruralityManagerProvider, appSettingsStoreProvider, appPreferencesProvider, landingPageUseCaseProvider, provideDashboardDataRepositoryProvider, getCareUseCaseProvider, pharmacyUseCaseProvider, hospitalStayUseCaseProvider, provideGeolocationUtilsProvider, provideLocationDetectorProvider, contentExpeditionRepositoryProvider, provideAnalyticsManagerProvider, kaiserDeviceLogProvider, browseConnectivityManagerProvider, browserUseCaseProvider);
    }

    /**
     * Callers can use this directly when the dependencies are already at hand. The parameter names
     * follow create, so go by the declared types: for example, ruralityManager is the
     * AnalyticsManager2 and provideGeolocationUtils is the PrescriptionDetailsUseCase.
     */
    public static ViewModel provideDashboardViewModel(DashboardFeatureFlags dashboardUseCase, DashboardUseCase dashboardBUseCase, AnalyticsManager2 ruralityManager, SessionManager appSettingsStore, AppSettingsStore appPreferences, LandingPageUseCase landingPageUseCase, DashboardDataRepository provideDashboardDataRepository, GetCareUseCase getCareUseCase, PharmacyUseCase pharmacyUseCase, HospitalStayUseCase hospitalStayUseCase, PrescriptionDetailsUseCase provideGeolocationUtils, KaiserDeviceLog provideLocationDetector, TraceManager contentExpeditionRepository, MessagesUseCase provideAnalyticsManager, ActiveChatUseCase kaiserDeviceLog, AppFlow browseConnectivityManager, NotificationRelay browserUseCase) {
        // A null from AppModule.Companion becomes a NullPointerException here, so callers never
        // receive a null ViewModel.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDashboardViewModel(dashboardUseCase, dashboardBUseCase, ruralityManager, appSettingsStore, appPreferences, landingPageUseCase, provideDashboardDataRepository, getCareUseCase, pharmacyUseCase, hospitalStayUseCase, provideGeolocationUtils, provideLocationDetector, contentExpeditionRepository, provideAnalyticsManager, kaiserDeviceLog, browseConnectivityManager, browserUseCase));
    }
}
