/*
 * Assembles a ViewModel from 55 dependencies. Each field holds a javax.inject.Provider; get()
 * pulls one value from every provider, casts it to the type AppModule expects and passes all of
 * them in a fixed order to AppModule.Companion.provideSelectorViewModel, whose result is checked
 * for null and returned as a plain ViewModel. The providers are untyped, so the compiler cannot
 * catch a provider placed in the wrong slot, and such a mismatch only shows up as a
 * ClassCastException when get() runs. Nothing is stored between calls, so every get() asks each
 * provider afresh and yields whatever AppModule builds that time.
 */
package org.kp.m.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.util.AppointmentChangeNotifier;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase;
import org.kp.m.arrivalnotification.usecase.BeaconDetectionNotifier;
import org.kp.m.billpay.BillPayMarker;
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.appointments.usecase.AppointmentsUseCase;
import org.kp.m.dashboard.billingandclaims.usecase.BillingAndClaimsUseCase;
import org.kp.m.dashboard.carecompanion.usecase.CareCompanionUseCase;
import org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase;
import org.kp.m.dashboard.coverageandbenefits.usecase.CoverageAndBenefitsUseCase;
import org.kp.m.dashboard.covidcare.usecase.CovidCareUseCase;
import org.kp.m.dashboard.digitalaccount.usecase.DigitalAccountUseCase;
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase;
import org.kp.m.dashboard.enterprisebookingcareteam.usecase.EnterpriseBookingCareTeamUseCase;
import org.kp.m.dashboard.facilities.usecase.FacilitiesUseCase;
import org.kp.m.dashboard.getcare.usecase.GetCareUseCase;
import org.kp.m.dashboard.gmw.usecase.GmwHubUseCase;
import org.kp.m.dashboard.greeting.usecase.GreetingUseCase;
import org.kp.m.dashboard.home.domain.dashboard.DashboardDataRepository;
import org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase;
import org.kp.m.dashboard.importantalert.usecase.ImportantAlertUseCase;
import org.kp.m.dashboard.itinerary.usecase.ItineraryUseCase;
import org.kp.m.dashboard.medicaid.usecase.MedicaidUseCase;
import org.kp.m.dashboard.membertransition.usecase.MemberTransitionUseCase;
import org.kp.m.dashboard.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.m.dashboard.notificationtakeover.usecase.NotificationTakeOverUseCase;
import org.kp.m.dashboard.pharmacy.usecase.PharmacyUseCase;
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures;
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareUseCase;
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase;
import org.kp.m.dashboard.repository.remote.VideoVisitConfigPopulator;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;
import org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase;
import org.kp.m.dashboard.usecase.DashboardUseCase;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase;
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase;
import org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.m.remindertotakeprovider.repository.local.Cleanable;
import org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase;
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher;
import org.kp.m.whatsnew.usecase.WhatsNewUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Each provider field is final and set once in the constructor, and the raw Provider type means
 * every value comes back as Object and is cast in get(). Fields are declared in an order unrelated
 * to the one that the constructor, create(), get() and provideSelectorViewModel share, so argument
 * positions are found in the constructor, not here.
 */
public final class SelectorViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider appFlow;
    /**
     * Supplies AnalyticsManager2, 20th in argument order.
     */
    public final javax.inject.Provider analytics;
    /**
     * Supplies the AppSettingsStore, the 37th value handed to AppModule; the name does not match
     * the type cast in get().
     */
    public final javax.inject.Provider appCommons;
    /**
     * Supplies AppointmentsUseCase, 4th; the AppointmentChangeNotifier comes from appointmentsUtil
     * instead.
     */
    public final javax.inject.Provider appointmentsUseCase;
    /**
     * Supplies the AppointmentChangeNotifier, 21st in argument order.
     */
    public final javax.inject.Provider appointmentsUtil;
    /**
     * Supplies the commons SessionManager, 18th in argument order.
     */
    public final javax.inject.Provider appUtils;
    /**
     * Supplies the Application, the first value pulled in get().
     */
    public final javax.inject.Provider application;
    /**
     * Supplies the BeaconDetectionNotifier, 53rd in order.
     */
    public final javax.inject.Provider arrivalNotificationCheckInUseCase;
    /**
     * Supplies the ArrivalDetectionUseCase, 52nd in order.
     */
    public final javax.inject.Provider arrivalNotificationEventUseCase;
    /**
     * Supplies the ArrivalPermissionExperienceUseCase, 49th in order.
     */
    public final javax.inject.Provider arrivalNotificationStatusUseCase;
    /**
     * Supplies the BillPayMarker, 22nd.
     */
    public final javax.inject.Provider billPay;
    public final javax.inject.Provider billingAndClaimsUseCase;
    public final javax.inject.Provider careCompanionUseCase;
    /**
     * Supplies DashboardCareGapsUseCase, 27th, which is separate from the DynamicCareGapsUseCase
     * at position 46.
     */
    public final javax.inject.Provider careGapsUseCase;
    /**
     * Supplies the BuildConfiguration, 39th.
     */
    public final javax.inject.Provider configuration;
    public final javax.inject.Provider coverageAndBenefitsUseCase;
    public final javax.inject.Provider covidCareUseCase;
    /**
     * Supplies the DashboardUseCase, 29th; the field named dashboardUseCase holds a different
     * type.
     */
    public final javax.inject.Provider dashboardDataUseCase;
    /**
     * Supplies the DashboardOptInPromptUseCase, 51st.
     */
    public final javax.inject.Provider dashboardRefreshUseCase;
    /**
     * Supplies DashboardFeatureFlags, 17th, not the DashboardUseCase, which comes from
     * dashboardDataUseCase.
     */
    public final javax.inject.Provider dashboardUseCase;
    /**
     * Supplies the device log, 50th.
     */
    public final javax.inject.Provider deviceLog;
    public final javax.inject.Provider digitalAccountUseCase;
    public final javax.inject.Provider dynamicCareGapsUseCase;
    /**
     * Supplies the TraceManager, 48th.
     */
    public final javax.inject.Provider dynatrace;
    public final javax.inject.Provider enterpriseBookingCareTeamUseCase;
    /**
     * Supplies the MyChartDataChangePublisher, the last (55th) argument.
     */
    public final javax.inject.Provider enterpriseBookingUtils;
    /**
     * Supplies the MyChartLibraryManager, 13th.
     */
    public final javax.inject.Provider epicMyChartUseCase;
    public final javax.inject.Provider facilitiesUseCase;
    public final javax.inject.Provider getCareUseCase;
    /**
     * Supplies the GmwHubUseCase, 30th.
     */
    public final javax.inject.Provider gmwUseCase;
    public final javax.inject.Provider greetingUseCase;
    /**
     * Supplies the DashboardDataRepository, 28th.
     */
    public final javax.inject.Provider homeDashboardUseCase;
    public final javax.inject.Provider hospitalStayUseCase;
    public final javax.inject.Provider importantAlertUseCase;
    public final javax.inject.Provider itineraryUseCase;
    public final javax.inject.Provider medicaidUseCase;
    public final javax.inject.Provider memberTransitionUseCase;
    public final javax.inject.Provider myCareTeamUseCase;
    /**
     * Supplies NetworkConnectivity, 23rd.
     */
    public final javax.inject.Provider network;
    /**
     * Supplies the NotificationSettingsProviderUseCase, 35th.
     */
    public final javax.inject.Provider notificationSettingsUseCase;
    public final javax.inject.Provider notificationTakeoverUseCase;
    public final javax.inject.Provider pastVisitInfoUseCase;
    public final javax.inject.Provider accountSecurityUseCase;
    public final javax.inject.Provider pharmacyListUseCase;
    /**
     * Supplies PharmacyApiStatusObservables, 25th.
     */
    public final javax.inject.Provider pharmacyObservables;
    /**
     * Supplies PharmacyUseCases (plural), 54th; easy to confuse with the PharmacyUseCase from
     * pharmacyUseCase, which is 8th.
     */
    public final javax.inject.Provider pharmacyRefillUseCase;
    public final javax.inject.Provider pharmacyUseCase;
    /**
     * Supplies PreventiveCareFeatures, 7th, next to the PreventiveCareUseCase from
     * preventiveCareUseCase at 6th.
     */
    public final javax.inject.Provider preventiveCareItemUseCase;
    public final javax.inject.Provider preventiveCareUseCase;
    /**
     * Supplies a Cleanable, 34th; get() relies only on that interface type.
     */
    public final javax.inject.Provider reminderToTakeRepository;
    /**
     * Supplies the VideoVisitConfigPopulator, 16th.
     */
    public final javax.inject.Provider remoteRepository;
    public final javax.inject.Provider setReminderUseCase;
    public final javax.inject.Provider landingPageUseCase;
    public final javax.inject.Provider whatsNewUseCase;
    /**
     * Supplies the AccountLinkingUseCase, 40th.
     */
    public final javax.inject.Provider linkAccountUseCase;

    /**
     * Calls every provider exactly once per invocation, left to right in argument order, so
     * application.get() runs first and enterpriseBookingUtils.get() last. If a provider throws, or
     * its value fails a cast with ClassCastException, the remaining providers are not called and
     * no view model is built. A provider returning null passes its cast unchanged, and whether
     * AppModule accepts that depends on its own checks. No result is cached, so two calls make two
     * separate requests to AppModule.
     */
    @Override
    public ViewModel get() {
        // Each cast names the type AppModule expects at that position. Adding a dependency means
        // adding a field, a constructor parameter and a create() parameter, a cast here and an
        // argument in both provide calls, all at the same position.
        return provideSelectorViewModel((Application) application.get(), (GreetingUseCase) greetingUseCase.get(), (GetCareUseCase) getCareUseCase.get(), (AppointmentsUseCase) appointmentsUseCase.get(), (PharmacyListUseCase) pharmacyListUseCase.get(), (PreventiveCareUseCase) preventiveCareUseCase.get(), (PreventiveCareFeatures) preventiveCareItemUseCase.get(), (PharmacyUseCase) pharmacyUseCase.get(), (BillingAndClaimsUseCase) billingAndClaimsUseCase.get(), (CoverageAndBenefitsUseCase) coverageAndBenefitsUseCase.get(), (MyCareTeamUseCase) myCareTeamUseCase.get(), (CareCompanionUseCase) careCompanionUseCase.get(), (MyChartLibraryManager) epicMyChartUseCase.get(), (FacilitiesUseCase) facilitiesUseCase.get(), (ImportantAlertUseCase) importantAlertUseCase.get(), (VideoVisitConfigPopulator) remoteRepository.get(), (DashboardFeatureFlags) dashboardUseCase.get(), (SessionManager) appUtils.get(), (AppFlow) appFlow.get(), (AnalyticsManager2) analytics.get(), (AppointmentChangeNotifier) appointmentsUtil.get(), (BillPayMarker) billPay.get(), (NetworkConnectivity) network.get(), (LandingPageUseCase) landingPageUseCase.get(), (PharmacyApiStatusObservables) pharmacyObservables.get(), (WhatsNewUseCase) whatsNewUseCase.get(), (DashboardCareGapsUseCase) careGapsUseCase.get(), (DashboardDataRepository) homeDashboardUseCase.get(), (DashboardUseCase) dashboardDataUseCase.get(), (GmwHubUseCase) gmwUseCase.get(), (MedicaidUseCase) medicaidUseCase.get(), (ItineraryUseCase) itineraryUseCase.get(), (SetReminderUseCase) setReminderUseCase.get(), (Cleanable) reminderToTakeRepository.get(), (NotificationSettingsProviderUseCase) notificationSettingsUseCase.get(), (HospitalStayUseCase) hospitalStayUseCase.get(), (AppSettingsStore) appCommons.get(), (DigitalAccountUseCase) digitalAccountUseCase.get(), (BuildConfiguration) configuration.get(), (AccountLinkingUseCase) linkAccountUseCase.get(), (EnterpriseBookingCareTeamUseCase) enterpriseBookingCareTeamUseCase.get(), (CovidCareUseCase) covidCareUseCase.get(), (NotificationTakeOverUseCase) notificationTakeoverUseCase.get(), (PastVisitInfoUseCase) pastVisitInfoUseCase.get(), (AccountSecurityUseCase) accountSecurityUseCase.get(), (DynamicCareGapsUseCase) dynamicCareGapsUseCase.get(), (MemberTransitionUseCase) memberTransitionUseCase.get(), (TraceManager) dynatrace.get(), (ArrivalPermissionExperienceUseCase) arrivalNotificationStatusUseCase.get(), (KaiserDeviceLog) deviceLog.get(), (DashboardOptInPromptUseCase) dashboardRefreshUseCase.get(), (ArrivalDetectionUseCase) arrivalNotificationEventUseCase.get(), (BeaconDetectionNotifier) arrivalNotificationCheckInUseCase.get(), (PharmacyUseCases) pharmacyRefillUseCase.get(), (MyChartDataChangePublisher) enterpriseBookingUtils.get());
    }

    /**
     * Stores each provider without calling it or checking it for null, so a null provider fails
     * with NullPointerException only when get() dereferences it. Position is what matters: every
     * parameter has the raw Provider type, so swapping greetingUseCase and getCareUseCase still
     * compiles, and the first get() then tries to cast the GetCareUseCase value to
     * GreetingUseCase, which throws ClassCastException unless one type extends the other.
     */
    public SelectorViewModelFactory(javax.inject.Provider application, javax.inject.Provider greetingUseCase, javax.inject.Provider getCareUseCase, javax.inject.Provider appointmentsUseCase, javax.inject.Provider pharmacyListUseCase, javax.inject.Provider preventiveCareUseCase, javax.inject.Provider preventiveCareItemUseCase, javax.inject.Provider pharmacyUseCase, javax.inject.Provider billingAndClaimsUseCase, javax.inject.Provider coverageAndBenefitsUseCase, javax.inject.Provider myCareTeamUseCase, javax.inject.Provider careCompanionUseCase, javax.inject.Provider epicMyChartUseCase, javax.inject.Provider facilitiesUseCase, javax.inject.Provider importantAlertUseCase, javax.inject.Provider remoteRepository, javax.inject.Provider dashboardUseCase, javax.inject.Provider appUtils, javax.inject.Provider appFlow, javax.inject.Provider analytics, javax.inject.Provider appointmentsUtil, javax.inject.Provider billPay, javax.inject.Provider network, javax.inject.Provider landingPageUseCase, javax.inject.Provider pharmacyObservables, javax.inject.Provider whatsNewUseCase, javax.inject.Provider careGapsUseCase, javax.inject.Provider homeDashboardUseCase, javax.inject.Provider dashboardDataUseCase, javax.inject.Provider gmwUseCase, javax.inject.Provider medicaidUseCase, javax.inject.Provider itineraryUseCase, javax.inject.Provider setReminderUseCase, javax.inject.Provider reminderToTakeRepository, javax.inject.Provider notificationSettingsUseCase, javax.inject.Provider hospitalStayUseCase, javax.inject.Provider appCommons, javax.inject.Provider digitalAccountUseCase, javax.inject.Provider configuration, javax.inject.Provider linkAccountUseCase, javax.inject.Provider enterpriseBookingCareTeamUseCase, javax.inject.Provider covidCareUseCase, javax.inject.Provider notificationTakeoverUseCase, javax.inject.Provider pastVisitInfoUseCase, javax.inject.Provider accountSecurityUseCase, javax.inject.Provider dynamicCareGapsUseCase, javax.inject.Provider memberTransitionUseCase, javax.inject.Provider dynatrace, javax.inject.Provider arrivalNotificationStatusUseCase, javax.inject.Provider deviceLog, javax.inject.Provider dashboardRefreshUseCase, javax.inject.Provider arrivalNotificationEventUseCase, javax.inject.Provider arrivalNotificationCheckInUseCase, javax.inject.Provider pharmacyRefillUseCase, javax.inject.Provider enterpriseBookingUtils) {
        // Assignments follow parameter order, not field declaration order; each of the 55 fields
        // is written exactly once here.
        this.application = application;
        this.greetingUseCase = greetingUseCase;
        this.getCareUseCase = getCareUseCase;
        this.appointmentsUseCase = appointmentsUseCase;
        this.pharmacyListUseCase = pharmacyListUseCase;
        this.preventiveCareUseCase = preventiveCareUseCase;
        this.preventiveCareItemUseCase = preventiveCareItemUseCase;
        this.pharmacyUseCase = pharmacyUseCase;
        this.billingAndClaimsUseCase = billingAndClaimsUseCase;
        this.coverageAndBenefitsUseCase = coverageAndBenefitsUseCase;
        this.myCareTeamUseCase = myCareTeamUseCase;
        this.careCompanionUseCase = careCompanionUseCase;
        this.epicMyChartUseCase = epicMyChartUseCase;
        this.facilitiesUseCase = facilitiesUseCase;
        this.importantAlertUseCase = importantAlertUseCase;
        this.remoteRepository = remoteRepository;
        this.dashboardUseCase = dashboardUseCase;
        this.appUtils = appUtils;
        this.appFlow = appFlow;
        this.analytics = analytics;
        this.appointmentsUtil = appointmentsUtil;
        this.billPay = billPay;
        this.network = network;
        this.landingPageUseCase = landingPageUseCase;
        this.pharmacyObservables = pharmacyObservables;
        this.whatsNewUseCase = whatsNewUseCase;
        this.careGapsUseCase = careGapsUseCase;
        this.homeDashboardUseCase = homeDashboardUseCase;
        this.dashboardDataUseCase = dashboardDataUseCase;
        this.gmwUseCase = gmwUseCase;
        this.medicaidUseCase = medicaidUseCase;
        this.itineraryUseCase = itineraryUseCase;
        this.setReminderUseCase = setReminderUseCase;
        this.reminderToTakeRepository = reminderToTakeRepository;
        this.notificationSettingsUseCase = notificationSettingsUseCase;
        this.hospitalStayUseCase = hospitalStayUseCase;
        this.appCommons = appCommons;
        this.digitalAccountUseCase = digitalAccountUseCase;
        this.configuration = configuration;
        this.linkAccountUseCase = linkAccountUseCase;
        this.enterpriseBookingCareTeamUseCase = enterpriseBookingCareTeamUseCase;
        this.covidCareUseCase = covidCareUseCase;
        this.notificationTakeoverUseCase = notificationTakeoverUseCase;
        this.pastVisitInfoUseCase = pastVisitInfoUseCase;
        this.accountSecurityUseCase = accountSecurityUseCase;
        this.dynamicCareGapsUseCase = dynamicCareGapsUseCase;
        this.memberTransitionUseCase = memberTransitionUseCase;
        this.dynatrace = dynatrace;
        this.arrivalNotificationStatusUseCase = arrivalNotificationStatusUseCase;
        this.deviceLog = deviceLog;
        this.dashboardRefreshUseCase = dashboardRefreshUseCase;
        this.arrivalNotificationEventUseCase = arrivalNotificationEventUseCase;
        this.arrivalNotificationCheckInUseCase = arrivalNotificationCheckInUseCase;
        this.pharmacyRefillUseCase = pharmacyRefillUseCase;
        this.enterpriseBookingUtils = enterpriseBookingUtils;
    }

    /**
     * Forwards all 55 providers, in the same positional order, to the constructor and returns a
     * new factory on each call, unlike the single shared instance used by the factories that take
     * no providers; it adds no validation of its own.
     */
    public static SelectorViewModelFactory create(javax.inject.Provider application, javax.inject.Provider greetingUseCase, javax.inject.Provider getCareUseCase, javax.inject.Provider appointmentsUseCase, javax.inject.Provider pharmacyListUseCase, javax.inject.Provider preventiveCareUseCase, javax.inject.Provider preventiveCareItemUseCase, javax.inject.Provider pharmacyUseCase, javax.inject.Provider billingAndClaimsUseCase, javax.inject.Provider coverageAndBenefitsUseCase, javax.inject.Provider myCareTeamUseCase, javax.inject.Provider careCompanionUseCase, javax.inject.Provider epicMyChartUseCase, javax.inject.Provider facilitiesUseCase, javax.inject.Provider importantAlertUseCase, javax.inject.Provider remoteRepository, javax.inject.Provider dashboardUseCase, javax.inject.Provider appUtils, javax.inject.Provider appFlow, javax.inject.Provider analytics, javax.inject.Provider appointmentsUtil, javax.inject.Provider billPay, javax.inject.Provider network, javax.inject.Provider landingPageUseCase, javax.inject.Provider pharmacyObservables, javax.inject.Provider whatsNewUseCase, javax.inject.Provider careGapsUseCase, javax.inject.Provider homeDashboardUseCase, javax.inject.Provider dashboardDataUseCase, javax.inject.Provider gmwUseCase, javax.inject.Provider medicaidUseCase, javax.inject.Provider itineraryUseCase, javax.inject.Provider setReminderUseCase, javax.inject.Provider reminderToTakeRepository, javax.inject.Provider notificationSettingsUseCase, javax.inject.Provider hospitalStayUseCase, javax.inject.Provider appCommons, javax.inject.Provider digitalAccountUseCase, javax.inject.Provider configuration, javax.inject.Provider linkAccountUseCase, javax.inject.Provider enterpriseBookingCareTeamUseCase, javax.inject.Provider covidCareUseCase, javax.inject.Provider notificationTakeoverUseCase, javax.inject.Provider pastVisitInfoUseCase, javax.inject.Provider accountSecurityUseCase, javax.inject.Provider dynamicCareGapsUseCase, javax.inject.Provider memberTransitionUseCase, javax.inject.Provider dynatrace, javax.inject.Provider arrivalNotificationStatusUseCase, javax.inject.Provider deviceLog, javax.inject.Provider dashboardRefreshUseCase, javax.inject.Provider arrivalNotificationEventUseCase, javax.inject.Provider arrivalNotificationCheckInUseCase, javax.inject.Provider pharmacyRefillUseCase, javax.inject.Provider enterpriseBookingUtils) {
        return new SelectorViewModelFactory(application, greetingUseCase, getCareUseCase, appointmentsUseCase, pharmacyListUseCase, preventiveCareUseCase, preventiveCareItemUseCase, pharmacyUseCase, billingAndClaimsUseCase, coverageAndBenefitsUseCase, myCareTeamUseCase, careCompanionUseCase, epicMyChartUseCase, facilitiesUseCase, importantAlertUseCase, remoteRepository, dashboardUseCase, appUtils, appFlow, analytics, appointmentsUtil, billPay, network, landingPageUseCase, pharmacyObservables, whatsNewUseCase, careGapsUseCase, homeDashboardUseCase, dashboardDataUseCase, gmwUseCase, medicaidUseCase, itineraryUseCase, setReminderUseCase, reminderToTakeRepository, notificationSettingsUseCase, hospitalStayUseCase, appCommons, digitalAccountUseCase, configuration, linkAccountUseCase, enterpriseBookingCareTeamUseCase, covidCareUseCase, notificationTakeoverUseCase, pastVisitInfoUseCase, accountSecurityUseCase, dynamicCareGapsUseCase, memberTransitionUseCase, dynatrace, arrivalNotificationStatusUseCase, deviceLog, dashboardRefreshUseCase, arrivalNotificationEventUseCase, arrivalNotificationCheckInUseCase, pharmacyRefillUseCase, enterpriseBookingUtils);
    }

    /**
     * Builds the view model directly from resolved values, without providers, so it can be called
     * without a factory instance. Its parameter order is the constructor's order with each
     * provider replaced by the value it supplies; for example, parameter 7 is the
     * PreventiveCareFeatures taken from preventiveCareItemUseCase. Values go to AppModule
     * unchanged and in the same order.
     */
    public static ViewModel provideSelectorViewModel(Application application, GreetingUseCase greetingUseCase, GetCareUseCase getCareUseCase, AppointmentsUseCase appointmentsUseCase, PharmacyListUseCase pharmacyListUseCase, PreventiveCareUseCase preventiveCareUseCase, PreventiveCareFeatures preventiveCareFeatures, PharmacyUseCase pharmacyUseCase, BillingAndClaimsUseCase billingAndClaimsUseCase, CoverageAndBenefitsUseCase coverageAndBenefitsUseCase, MyCareTeamUseCase myCareTeamUseCase, CareCompanionUseCase careCompanionUseCase, MyChartLibraryManager myChartLibraryManager, FacilitiesUseCase facilitiesUseCase, ImportantAlertUseCase importantAlertUseCase, VideoVisitConfigPopulator videoVisitConfigPopulator, DashboardFeatureFlags dashboardFeatureFlags, SessionManager sessionManager, AppFlow appFlow, AnalyticsManager2 analyticsManager2, AppointmentChangeNotifier appointmentChangeNotifier, BillPayMarker billPayMarker, NetworkConnectivity networkConnectivity, LandingPageUseCase landingPageUseCase, PharmacyApiStatusObservables pharmacyApiStatusObservables, WhatsNewUseCase whatsNewUseCase, DashboardCareGapsUseCase dashboardCareGapsUseCase, DashboardDataRepository dashboardDataRepository, DashboardUseCase dashboardUseCase, GmwHubUseCase gmwHubUseCase, MedicaidUseCase medicaidUseCase, ItineraryUseCase itineraryUseCase, SetReminderUseCase setReminderUseCase, Cleanable cleanable, NotificationSettingsProviderUseCase notificationSettingsProviderUseCase, HospitalStayUseCase hospitalStayUseCase, AppSettingsStore appSettingsStore, DigitalAccountUseCase digitalAccountUseCase, BuildConfiguration buildConfiguration, AccountLinkingUseCase accountLinkingUseCase, EnterpriseBookingCareTeamUseCase enterpriseBookingCareTeamUseCase, CovidCareUseCase covidCareUseCase, NotificationTakeOverUseCase notificationTakeOverUseCase, PastVisitInfoUseCase pastVisitInfoUseCase, AccountSecurityUseCase accountSecurityUseCase, DynamicCareGapsUseCase dynamicCareGapsUseCase, MemberTransitionUseCase memberTransitionUseCase, TraceManager traceManager, ArrivalPermissionExperienceUseCase arrivalPermissionExperienceUseCase, KaiserDeviceLog kaiserDeviceLog, DashboardOptInPromptUseCase dashboardOptInPromptUseCase, ArrivalDetectionUseCase arrivalDetectionUseCase, BeaconDetectionNotifier beaconDetectionNotifier, PharmacyUseCases pharmacyUseCases, MyChartDataChangePublisher myChartDataChangePublisher) {
        // checkNotNullFromProvides returns a non-null value as is and throws NullPointerException
        // otherwise, so callers of this method and of get() never see null; the declared return
        // type exposes whatever AppModule builds only as a ViewModel.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSelectorViewModel(application, greetingUseCase, getCareUseCase, appointmentsUseCase, pharmacyListUseCase, preventiveCareUseCase, preventiveCareFeatures, pharmacyUseCase, billingAndClaimsUseCase, coverageAndBenefitsUseCase, myCareTeamUseCase, careCompanionUseCase, myChartLibraryManager, facilitiesUseCase, importantAlertUseCase, videoVisitConfigPopulator, dashboardFeatureFlags, sessionManager, appFlow, analyticsManager2, appointmentChangeNotifier, billPayMarker, networkConnectivity, landingPageUseCase, pharmacyApiStatusObservables, whatsNewUseCase, dashboardCareGapsUseCase, dashboardDataRepository, dashboardUseCase, gmwHubUseCase, medicaidUseCase, itineraryUseCase, setReminderUseCase, cleanable, notificationSettingsProviderUseCase, hospitalStayUseCase, appSettingsStore, digitalAccountUseCase, buildConfiguration, accountLinkingUseCase, enterpriseBookingCareTeamUseCase, covidCareUseCase, notificationTakeOverUseCase, pastVisitInfoUseCase, accountSecurityUseCase, dynamicCareGapsUseCase, memberTransitionUseCase, traceManager, arrivalPermissionExperienceUseCase, kaiserDeviceLog, dashboardOptInPromptUseCase, arrivalDetectionUseCase, beaconDetectionNotifier, pharmacyUseCases, myChartDataChangePublisher));
    }
}
