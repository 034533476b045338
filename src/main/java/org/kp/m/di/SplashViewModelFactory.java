/*
 * Assembles a ViewModel from 21 dependencies. Each field holds an untyped javax.inject.Provider;
 * get() pulls one value from each, casts it to the type AppModule expects and passes them all in a
 * fixed order to AppModule.Companion.provideSplashViewModel, whose result is checked for null. Two
 * different SessionManager types are involved, so the one from the epicmychart package is written
 * with its full name throughout to keep it apart from the imported commons one. Nothing is cached,
 * and each get() asks every provider again.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeAppConfigSource;
import org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig;
import org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase;
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider;
import org.kp.m.dataprovider.usecase.MessageConfigWriter;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase;
import org.kp.m.login.LoginModule;
import org.kp.m.navigation.di.Navigator;
import org.kp.mobile.session.SessionButtonConfigProvider;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.m.splashscreen.usecase.SplashUseCase;
import org.kp.m.wayfinding.usecase.WayfindingUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Fields are declared in an order unrelated to the constructor's. The constructor, create(), get()
 * and provideSplashViewModel all share one positional order, and since every Provider is raw, a
 * provider placed in the wrong position compiles and fails only when get() casts its value.
 */
public final class SplashViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider analytics;
    public final javax.inject.Provider appFlow;
    /**
     * Supplies the commons SessionManager, 8th in argument order.
     */
    public final javax.inject.Provider appUtils;
    public final javax.inject.Provider configuration;
    /**
     * Supplies the DashboardOptInPromptUseCase, 14th.
     */
    public final javax.inject.Provider dashboardRefreshUseCase;
    /**
     * Supplies the PlatformConfigProvider, 17th.
     */
    public final javax.inject.Provider dataPersistence;
    /**
     * Supplies the MessageConfigWriter, 18th.
     */
    public final javax.inject.Provider dataProviderUseCase;
    public final javax.inject.Provider arrivalNotificationEventUseCase;
    /**
     * Supplies the WaitTimeAppConfigSource, the last (21st) argument.
     */
    public final javax.inject.Provider dynamicCareGapsDao;
    /**
     * Supplies ResurfaceOptInConfig, 12th, not the DynamicCareGapsUseCase that the selector
     * factory's field of the same name supplies.
     */
    public final javax.inject.Provider dynamicCareGapsUseCase;
    public final javax.inject.Provider dynatrace;
    /**
     * Supplies the epicmychart SessionManager, 20th, passed on as sessionManager2.
     */
    public final javax.inject.Provider epicSession;
    /**
     * Supplies the LoginModule, 9th.
     */
    public final javax.inject.Provider loginRepository;
    public final javax.inject.Provider locationsUseCase;
    /**
     * Supplies the Navigator, 7th.
     */
    public final javax.inject.Provider navigationHandler;
    /**
     * Supplies the device log, 10th.
     */
    public final javax.inject.Provider log;
    /**
     * Supplies the SessionButtonConfigProvider, 4th.
     */
    public final javax.inject.Provider sessionHelper;
    /**
     * Supplies the SessionFacade, 3rd, not either SessionManager type.
     */
    public final javax.inject.Provider sessionManager;
    public final javax.inject.Provider sessionUseCase;
    public final javax.inject.Provider splashUseCase;
    public final javax.inject.Provider wayfindingUseCase;

    /**
     * Calls each of the 21 providers once, left to right in argument order, starting with
     * splashUseCase and ending with dynamicCareGapsDao. The first failing provider or cast stops
     * the rest, and a null value passes its cast unchanged.
     */
    @Override
    public ViewModel get() {
        return provideSplashViewModel((SplashUseCase) splashUseCase.get(), (BuildConfiguration) configuration.get(), (SessionFacade) sessionManager.get(), (SessionButtonConfigProvider) sessionHelper.get(), (AnalyticsManager2) analytics.get(), (SessionUseCase) sessionUseCase.get(), (Navigator) navigationHandler.get(), (SessionManager) appUtils.get(), (LoginModule) loginRepository.get(), (KaiserDeviceLog) log.get(), (TraceManager) dynatrace.get(), (ResurfaceOptInConfig) dynamicCareGapsUseCase.get(), (WayfindingUseCase) wayfindingUseCase.get(), (DashboardOptInPromptUseCase) dashboardRefreshUseCase.get(), (ArrivalDetectionUseCase) arrivalNotificationEventUseCase.get(), (AppFlow) appFlow.get(), (PlatformConfigProvider) dataPersistence.get(), (MessageConfigWriter) dataProviderUseCase.get(), (LocationProviderUseCase) locationsUseCase.get(), (org.kp.m.epicmychart.session.SessionManager) epicSession.get(), (WaitTimeAppConfigSource) dynamicCareGapsDao.get());
    }

    /**
     * Stores the providers as given, without calling or null-checking them; a null one surfaces as
     * NullPointerException only when get() uses it.
     */
    public SplashViewModelFactory(javax.inject.Provider splashUseCase, javax.inject.Provider configuration, javax.inject.Provider sessionManager, javax.inject.Provider sessionHelper, javax.inject.Provider analytics, javax.inject.Provider sessionUseCase, javax.inject.Provider navigationHandler, javax.inject.Provider appUtils, javax.inject.Provider loginRepository, javax.inject.Provider log, javax.inject.Provider dynatrace, javax.inject.Provider dynamicCareGapsUseCase, javax.inject.Provider wayfindingUseCase, javax.inject.Provider dashboardRefreshUseCase, javax.inject.Provider arrivalNotificationEventUseCase, javax.inject.Provider appFlow, javax.inject.Provider dataPersistence, javax.inject.Provider dataProviderUseCase, javax.inject.Provider locationsUseCase, javax.inject.Provider epicSession, javax.inject.Provider dynamicCareGapsDao) {
        this.splashUseCase = splashUseCase;
        this.configuration = configuration;
        this.sessionManager = sessionManager;
        this.sessionHelper = sessionHelper;
        this.analytics = analytics;
        this.sessionUseCase = sessionUseCase;
        this.navigationHandler = navigationHandler;
        this.appUtils = appUtils;
        this.loginRepository = loginRepository;
        this.log = log;
        this.dynatrace = dynatrace;
        this.dynamicCareGapsUseCase = dynamicCareGapsUseCase;
        this.wayfindingUseCase = wayfindingUseCase;
        this.dashboardRefreshUseCase = dashboardRefreshUseCase;
        this.arrivalNotificationEventUseCase = arrivalNotificationEventUseCase;
        this.appFlow = appFlow;
        this.dataPersistence = dataPersistence;
        this.dataProviderUseCase = dataProviderUseCase;
        this.locationsUseCase = locationsUseCase;
        this.epicSession = epicSession;
        this.dynamicCareGapsDao = dynamicCareGapsDao;
    }

    /**
     * Returns a new factory on each call, with the providers passed through in the same order.
     */
    public static SplashViewModelFactory create(javax.inject.Provider splashUseCase, javax.inject.Provider configuration, javax.inject.Provider sessionManager, javax.inject.Provider sessionHelper, javax.inject.Provider analytics, javax.inject.Provider sessionUseCase, javax.inject.Provider navigationHandler, javax.inject.Provider appUtils, javax.inject.Provider loginRepository, javax.inject.Provider log, javax.inject.Provider dynatrace, javax.inject.Provider dynamicCareGapsUseCase, javax.inject.Provider wayfindingUseCase, javax.inject.Provider dashboardRefreshUseCase, javax.inject.Provider arrivalNotificationEventUseCase, javax.inject.Provider appFlow, javax.inject.Provider dataPersistence, javax.inject.Provider dataProviderUseCase, javax.inject.Provider locationsUseCase, javax.inject.Provider epicSession, javax.inject.Provider dynamicCareGapsDao) {
        return new SplashViewModelFactory(splashUseCase, configuration, sessionManager, sessionHelper, analytics, sessionUseCase, navigationHandler, appUtils, loginRepository, log, dynatrace, dynamicCareGapsUseCase, wayfindingUseCase, dashboardRefreshUseCase, arrivalNotificationEventUseCase, appFlow, dataPersistence, dataProviderUseCase, locationsUseCase, epicSession, dynamicCareGapsDao);
    }

    /**
     * Builds the view model from already resolved values and can be used without a factory.
     * Parameters follow the constructor's order, and a null result from AppModule is rejected with
     * NullPointerException.
     */
    public static ViewModel provideSplashViewModel(SplashUseCase splashUseCase, BuildConfiguration buildConfiguration, SessionFacade sessionFacade, SessionButtonConfigProvider sessionButtonConfigProvider, AnalyticsManager2 analyticsManager2, SessionUseCase sessionUseCase, Navigator navigator, SessionManager sessionManager, LoginModule loginModule, KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager, ResurfaceOptInConfig resurfaceOptInConfig, WayfindingUseCase wayfindingUseCase, DashboardOptInPromptUseCase dashboardOptInPromptUseCase, ArrivalDetectionUseCase arrivalDetectionUseCase, AppFlow appFlow, PlatformConfigProvider platformConfigProvider, MessageConfigWriter messageConfigWriter, LocationProviderUseCase locationProviderUseCase, org.kp.m.epicmychart.session.SessionManager sessionManager2, WaitTimeAppConfigSource waitTimeAppConfigSource) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSplashViewModel(splashUseCase, buildConfiguration, sessionFacade, sessionButtonConfigProvider, analyticsManager2, sessionUseCase, navigator, sessionManager, loginModule, kaiserDeviceLog, traceManager, resurfaceOptInConfig, wayfindingUseCase, dashboardOptInPromptUseCase, arrivalDetectionUseCase, appFlow, platformConfigProvider, messageConfigWriter, locationProviderUseCase, sessionManager2, waitTimeAppConfigSource));
    }
}
