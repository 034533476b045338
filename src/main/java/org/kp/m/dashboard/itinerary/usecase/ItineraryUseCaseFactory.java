/*
 * Builds an ItineraryUseCaseImpl from twenty-one dependencies, each held as a Provider. They
 * include other dashboard use cases, appointment, arrival, wayfinding and care-gap sources,
 * session, access and entitlement checks, logging and tracing, local stores, the Application and a
 * permission banner use case. The constructor and create store the Providers, get() resolves each
 * one and passes the results to newInstance, and newInstance calls the ItineraryUseCaseImpl
 * constructor. One argument order runs through the fields, constructor, create, get() and
 * newInstance, and it must match that constructor. The factory caches nothing, so each get()
 * produces a new instance.
 */
package org.kp.m.dashboard.itinerary.usecase;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.appointments.usecase.AppointmentsUseCase;
import org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase;
import org.kp.m.dashboard.dynamiccaregaps.usecase.CareGapsPresenceUseCase;
import org.kp.m.dashboard.greeting.usecase.GreetingUseCase;
import org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase;
import org.kp.m.dashboard.repository.local.AppointmentsTimestampDao;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.dashboard.util.DashboardPromptTiming;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.sharedfeatures.permissionbanner.usecase.PermissionBannerUseCase;
import org.kp.m.wayfinding.usecase.WayfindingInteractor;
import org.kp.m.wayfinding.usecase.WayfindingUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The Factory type argument fixes get()'s return type to the concrete ItineraryUseCaseImpl.
 * Several inputs below are interfaces, so whoever supplies the Providers decides which
 * implementations the itinerary receives.
 */
public final class ItineraryUseCaseFactory implements Factory<ItineraryUseCaseImpl> {
    /**
     * The fields are public and final: the constructor assigns each once, any package can read
     * them, and nothing replaces them afterwards.
     */
    public final Provider<DashboardCareGapsUseCase> dashboardCareGapsUseCaseProvider;
    /**
     * Held under the name arrivalNotification but typed ArrivalDetectionUseCase. The same value
     * reaches newInstance as arrivalNotificationUseCase.
     */
    public final Provider<ArrivalDetectionUseCase> arrivalNotificationUseCaseProvider;
    public final Provider<AppointmentsUseCase> appointmentsUseCaseProvider;
    /**
     * GreetingUseCase and, further down, HospitalStayUseCase are interfaces declared in this
     * dashboard module, so the factory accepts any implementation of them.
     */
    public final Provider<GreetingUseCase> greetingUseCaseProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<EntitlementChecker> localRepositoryProvider;
    public final Provider<AccessLevelProvider> accessLevelProvider;
    public final Provider<HospitalStayUseCase> hospitalStayUseCaseProvider;
    /**
     * Fully qualified because PastVisitInfoUseCase, from the org.kp.mmr package, is not imported
     * at the top of the file.
     */
    public final Provider<org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase> pastVisitInfoUseCaseProvider;
    public final Provider<WayfindingUseCase> wayfindingUseCaseProvider;
    /**
     * Typed WayfindingInteractor even though the field name says route, so go by the type when
     * wiring it.
     */
    public final Provider<WayfindingInteractor> wayfindingRouteProvider;
    /**
     * CareGapsPresenceUseCase sits beside the DashboardCareGapsUseCase in the first field. They
     * are distinct types, and both reach the implementation.
     */
    public final Provider<CareGapsPresenceUseCase> dynamicCareGapsUseCaseProvider;
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;
    public final Provider<TraceManager> dynatraceProvider;
    public final Provider<EpicAppointmentDetailUseCase> appointmentDetailUseCaseProvider;
    /**
     * AppointmentsTimestampDao and AppointmentLocalStore, two fields below, are distinct local
     * store types despite their similar field names.
     */
    public final Provider<AppointmentsTimestampDao> dashboardLocalRepositoryProvider;
    public final Provider<DashboardPromptTiming> dashboardUtilProvider;
    public final Provider<AppointmentLocalStore> appointmentsLocalRepositoryProvider;
    /**
     * The Android Application is supplied like any other value, and this class only passes it on.
     */
    public final Provider<Application> applicationProvider;
    /**
     * Last in every parameter list, so it is also the final argument the ItineraryUseCaseImpl
     * constructor receives.
     */
    public final Provider<PermissionBannerUseCase> permissionBannerUseCaseProvider;

    @Override
    public ItineraryUseCaseImpl get() {
        // Java evaluates these twenty-one get() calls left to right, so the Providers are asked in
        // field order. If one throws, later ones are never asked and no instance is built. Every
        // dependency is resolved on each call, whether or not the new ItineraryUseCaseImpl uses it
        // right away.
        return newInstance(
                dashboardCareGapsUseCaseProvider.get(),
                arrivalNotificationUseCaseProvider.get(),
                appointmentsUseCaseProvider.get(),
                greetingUseCaseProvider.get(),
                commonsProvider.get(),
                appFlowProvider.get(),
                localRepositoryProvider.get(),
                accessLevelProvider.get(),
                hospitalStayUseCaseProvider.get(),
                pastVisitInfoUseCaseProvider.get(),
                wayfindingUseCaseProvider.get(),
                wayfindingRouteProvider.get(),
                dynamicCareGapsUseCaseProvider.get(),
                kaiserDeviceLogProvider.get(),
                dynatraceProvider.get(),
                appointmentDetailUseCaseProvider.get(),
                dashboardLocalRepositoryProvider.get(),
                dashboardUtilProvider.get(),
                appointmentsLocalRepositoryProvider.get(),
                applicationProvider.get(),
                permissionBannerUseCaseProvider.get()
        );
    }

    /**
     * Stores each Provider without checks. Nothing is resolved here, so a null Provider only shows
     * up as a NullPointerException on the next get().
     */
    public ItineraryUseCaseFactory(Provider<DashboardCareGapsUseCase> dashboardCareGapsUseCaseProvider,
                                   Provider<ArrivalDetectionUseCase> arrivalNotificationUseCaseProvider,
                                   Provider<AppointmentsUseCase> appointmentsUseCaseProvider,
                                   Provider<GreetingUseCase> greetingUseCaseProvider,
                                   Provider<SessionManager> commonsProvider,
                                   Provider<AppFlow> appFlowProvider,
                                   Provider<EntitlementChecker> localRepositoryProvider,
                                   Provider<AccessLevelProvider> accessLevelProvider,
                                   Provider<HospitalStayUseCase> hospitalStayUseCaseProvider,
                                   Provider<org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase> pastVisitInfoUseCaseProvider,
                                   Provider<WayfindingUseCase> wayfindingUseCaseProvider,
                                   Provider<WayfindingInteractor> wayfindingRouteProvider,
                                   Provider<CareGapsPresenceUseCase> dynamicCareGapsUseCaseProvider,
                                   Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
                                   Provider<TraceManager> dynatraceProvider,
                                   Provider<EpicAppointmentDetailUseCase> appointmentDetailUseCaseProvider,
                                   Provider<AppointmentsTimestampDao> dashboardLocalRepositoryProvider,
                                   Provider<DashboardPromptTiming> dashboardUtilProvider,
                                   Provider<AppointmentLocalStore> appointmentsLocalRepositoryProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<PermissionBannerUseCase> permissionBannerUseCaseProvider) {
        this.dashboardCareGapsUseCaseProvider = dashboardCareGapsUseCaseProvider;
        this.arrivalNotificationUseCaseProvider = arrivalNotificationUseCaseProvider;
        this.appointmentsUseCaseProvider = appointmentsUseCaseProvider;
        this.greetingUseCaseProvider = greetingUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.appFlowProvider = appFlowProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.accessLevelProvider = accessLevelProvider;
        this.hospitalStayUseCaseProvider = hospitalStayUseCaseProvider;
        this.pastVisitInfoUseCaseProvider = pastVisitInfoUseCaseProvider;
        this.wayfindingUseCaseProvider = wayfindingUseCaseProvider;
        this.wayfindingRouteProvider = wayfindingRouteProvider;
        this.dynamicCareGapsUseCaseProvider = dynamicCareGapsUseCaseProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.appointmentDetailUseCaseProvider = appointmentDetailUseCaseProvider;
        this.dashboardLocalRepositoryProvider = dashboardLocalRepositoryProvider;
        this.dashboardUtilProvider = dashboardUtilProvider;
        this.appointmentsLocalRepositoryProvider = appointmentsLocalRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.permissionBannerUseCaseProvider = permissionBannerUseCaseProvider;
    }

    /**
     * Static counterpart to the constructor, with the same twenty-one parameters in the same order
     * and no added checks or caching.
     */
    public static ItineraryUseCaseFactory create(Provider<DashboardCareGapsUseCase> dashboardCareGapsUseCaseProvider,
                                                 Provider<ArrivalDetectionUseCase> arrivalNotificationUseCaseProvider,
                                                 Provider<AppointmentsUseCase> appointmentsUseCaseProvider,
                                                 Provider<GreetingUseCase> greetingUseCaseProvider,
                                                 Provider<SessionManager> commonsProvider,
                                                 Provider<AppFlow> appFlowProvider,
                                                 Provider<EntitlementChecker> localRepositoryProvider,
                                                 Provider<AccessLevelProvider> accessLevelProvider,
                                                 Provider<HospitalStayUseCase> hospitalStayUseCaseProvider,
                                                 Provider<org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase> pastVisitInfoUseCaseProvider,
                                                 Provider<WayfindingUseCase> wayfindingUseCaseProvider,
                                                 Provider<WayfindingInteractor> wayfindingRouteProvider,
                                                 Provider<CareGapsPresenceUseCase> dynamicCareGapsUseCaseProvider,
                                                 Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
                                                 Provider<TraceManager> dynatraceProvider,
                                                 Provider<EpicAppointmentDetailUseCase> appointmentDetailUseCaseProvider,
                                                 Provider<AppointmentsTimestampDao> dashboardLocalRepositoryProvider,
                                                 Provider<DashboardPromptTiming> dashboardUtilProvider,
                                                 Provider<AppointmentLocalStore> appointmentsLocalRepositoryProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<PermissionBannerUseCase> permissionBannerUseCaseProvider) {
        // Each call returns a new factory. Factories made this way share nothing except the
        // Providers passed in.
        return new ItineraryUseCaseFactory(dashboardCareGapsUseCaseProvider, arrivalNotificationUseCaseProvider,
                appointmentsUseCaseProvider, greetingUseCaseProvider, commonsProvider, appFlowProvider, localRepositoryProvider,
                accessLevelProvider, hospitalStayUseCaseProvider, pastVisitInfoUseCaseProvider, wayfindingUseCaseProvider,
                wayfindingRouteProvider, dynamicCareGapsUseCaseProvider, kaiserDeviceLogProvider, dynatraceProvider,
                appointmentDetailUseCaseProvider, dashboardLocalRepositoryProvider, dashboardUtilProvider, appointmentsLocalRepositoryProvider, applicationProvider,
                permissionBannerUseCaseProvider);
    }

    /**
     * Builds without Providers, for callers that already hold the values. AppointmentsUseCase,
     * WayfindingUseCase and WayfindingInteractor are spelled out in full here even though they are
     * imported. They are the same types, so get() can pass its values straight in.
     */
    public static ItineraryUseCaseImpl newInstance(DashboardCareGapsUseCase dashboardCareGapsUseCase,
                                                   ArrivalDetectionUseCase arrivalNotificationUseCase,
                                                   org.kp.m.dashboard.appointments.usecase.AppointmentsUseCase appointmentsUseCase,
                                                   GreetingUseCase greetingUseCase, SessionManager commons,
                                                   AppFlow appFlow,
                                                   EntitlementChecker localRepository,
                                                   AccessLevelProvider accessLevel,
                                                   HospitalStayUseCase hospitalStayUseCase,
                                                   org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase pastVisitInfoUseCase1,
                                                   org.kp.m.wayfinding.usecase.WayfindingUseCase wayfindingUseCase,
                                                   org.kp.m.wayfinding.usecase.WayfindingInteractor wayfindingRoute,
                                                   CareGapsPresenceUseCase dynamicCareGapsUseCase,
                                                   KaiserDeviceLog kaiserDeviceLog,
                                                   TraceManager dynatrace, EpicAppointmentDetailUseCase appointmentDetailUseCase,
                                                   AppointmentsTimestampDao dashboardLocalRepository, DashboardPromptTiming dashboardUtil,
                                                   AppointmentLocalStore appointmentsLocalRepository,
                                                   Application application, PermissionBannerUseCase permissionBannerUseCase) {
        // Passes all twenty-one values to the ItineraryUseCaseImpl constructor by position. Adding
        // or removing a dependency means changing the field, constructor, create, get() and
        // newInstance lists together, in the same slot.
        return new ItineraryUseCaseImpl(dashboardCareGapsUseCase, arrivalNotificationUseCase,
                appointmentsUseCase, greetingUseCase, commons, appFlow, localRepository, accessLevel, hospitalStayUseCase,
                pastVisitInfoUseCase1, wayfindingUseCase, wayfindingRoute, dynamicCareGapsUseCase, kaiserDeviceLog, dynatrace,
                appointmentDetailUseCase, dashboardLocalRepository, dashboardUtil, appointmentsLocalRepository, application, permissionBannerUseCase);
    }
}
