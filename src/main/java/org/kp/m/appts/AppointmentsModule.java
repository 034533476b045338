/*
 * Serves as the appointments feature module, a singleton that registers itself with navigation
 * resolvers for five appointment push notification types and one appointment-center URL.
 * getInstance creates it, and injectDependencies builds its dependency graph on demand, which also
 * fills the @Inject fields. It supplies the SQLite schema for appointment rows, provider rows and
 * two joined views. loadModule routes incoming requests, either as a dashboard broadcast or by
 * opening the appointment list, after kill-switch and entitlement checks. Kill-switch values
 * arrive through onKillSwitchTaskFinished and are copied into the shared KillSwitch singleton that
 * the getIs getters read, while content results are cached in fields until cleanupCache drops
 * them.
 */
package org.kp.m.appts;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentDataHelper;
import org.kp.m.appts.util.AppointmentKeys;
import org.kp.m.appts.util.VideoVisitCache;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.ModuleResolver;
import org.kp.m.commons.ModuleResolverFactory;
import org.kp.m.commons.NavigationEntryImpl;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.content.AEMContentType;
import org.kp.m.commons.content.ContentResult;
import org.kp.m.commons.pushnotifications.PushNotificationInfo;
import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.Feature;
import org.kp.m.core.access.FeatureAccessLevel;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.app.navigation.NavigationRequest;
import org.kp.app.navigation.NavigationType;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.m.widget.R;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * The Class AppointmentsModule.
 */
public class AppointmentsModule extends BaseFeatureModule {
	/**
	 * Shared by every instance and set from the logger passed to the first getInstance call. It
	 * may still be null after that, so getKaiserDeviceLog fills it lazily; read it through that
	 * getter where null matters.
	 */
	public static KaiserDeviceLog deviceLog;
	/**
	 * The singleton slot, written only by getInstance. The static environment-clearing method
	 * below dereferences it, so the environment subscription made in injectDependencies depends on
	 * this being set.
	 */
	public static AppointmentsModule instance;
	/**
	 * Written by onContentTaskFinished and reset to null by cleanupCache. It stays null until the
	 * first video visit instructions result arrives.
	 */
	public ContentResult videoVisitInstructions;
	/**
	 * Has the same lifecycle as videoVisitInstructions, but for the APPT_RECEIVE_CARE content
	 * type.
	 */
	public ContentResult apptReceiveCareInstructions;
	/**
	 * Built once by injectDependencies. While it is non-null, a second graph is not built and a
	 * second environment subscription is not made.
	 */
	public AppointmentsComponent appointmentsComponent;
	@Inject public AppointmentLocalStore localDataStore;
	@Inject public BuildConfiguration configuration;
	@Inject public PexipEnvironmentUseCase environmentUseCase;
	@Inject public SessionManager userStatus;
	@Inject public AccessLevelProvider featureAccessChecker;
	/**
	 * Held only in memory, behind a plain getter and setter. cleanupCache does not touch it, so it
	 * keeps its last set value across a cache cleanup.
	 */
	public String cancelInstructionsText = null;

	/**
	 * Clears the stored Pexip environment value when the environment changes.
	 */
	public static void clearPexipEnvironment(String env){
		// Used as a method reference for every value the environment stream emits. The emitted
		// value is not read; each emission clears the use case's stored value through the
		// singleton rather than through this.
		instance.environmentUseCase.clearPexipEnvironmentValue();
	}

	/**
	 * Gets the single instance of AppointmentsModule.
	 *
	 * @return single instance of AppointmentsModule
	 */
	public static synchronized AppointmentsModule getInstance(KaiserDeviceLog logger) {
		// The method is synchronized, so two first callers cannot each create a module. Only the
		// creating call stores the logger and registers resolvers. For example, getInstance(a)
		// followed by getInstance(b) keeps logger a and registers once.
		if (instance == null) {
			instance = new AppointmentsModule();
			deviceLog = logger;
			instance.registerNotificationResolvers();
		}
		return instance;
	}

	/**
	 * Calls the base cleanup first, then drops both cached content results, the
	 * dual-choice-message flag and the video visit cache. injectDependencies runs before the smart
	 * survey cleanup because localDataStore is assigned only by injection; without it, a cleanup
	 * before any injection would reach a null store. When the component already exists, that call
	 * does nothing.
	 */
	@Override
	public void cleanupCache(Context context) {
		super.cleanupCache(context);

		videoVisitInstructions = null;
		apptReceiveCareInstructions = null;
		SettingsManagerImpl.getInstance(context, getKaiserDeviceLog()).removeAppointmentCenterDualChoiceMsgShown();
		VideoVisitCache.clear();

		injectDependencies(context);
		localDataStore.clearSmartSurveyPrefData();
	}

	/**
	 * Builds the graph at most once, passing the same core component to the builder and to one of
	 * the sub-component factories. It then injects this module's fields and subscribes to
	 * environment updates. Because the subscription sits inside the null guard, repeated calls do
	 * not stack further subscriptions.
	 */
	public final void injectDependencies(Context context) {
		if (appointmentsComponent == null) {
			CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(context);
			appointmentsComponent = DaggerAppointmentsComponent.builder()
					.coreComponent(coreComponent)
					.myChartComponent(DaggerMyChartComponent.factory().create())
					.navigationComponent(NavigationComponentLookup.provideNavigationComponent(context))
					.memberChatProviderComponent(UnreadNotifierComponent.factory().create())
					.qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
					.build();

			// Must come before the subscription below, because configuration is an injected field
			// and is null until this call.
			appointmentsComponent.inject(this);

			// subscribeOn places the upstream subscription work on the io scheduler, and observeOn
			// delivers each emitted environment to the computation scheduler, where the static
			// clearing method runs.
			configuration.getEnvironmentUpdatedObservable()
					.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.computation())
					.doOnNext(AppointmentsModule::clearPexipEnvironment)
					.subscribe();
		}
	}

	/**
	 * Registers this module for five notification types and one URL, each the same way: wrap the
	 * key in a navigation entry of the matching NavigationType, ask the factory for a resolver,
	 * and register only if one is returned. A type with no resolver is skipped silently.
	 * getInstance calls this once, right after creation.
	 */
	public final void registerNotificationResolvers() {
		// The entry exists only to look up the resolver. Registration itself is keyed by the info
		// object, and for the last step by the URL object.
		PushNotificationInfoImpl info = new PushNotificationInfoImpl(PushNotificationType.APPOINTMENT);
		NavigationEntryImpl entry = new NavigationEntryImpl(info,
				NavigationType.NOTIFICATION);
		ModuleResolver resolver = ModuleResolverFactory.getInstance()
				.getResolver(entry);
		if (resolver != null) {
			resolver.register(info, this);
		}

		info = new PushNotificationInfoImpl(
				PushNotificationType.VIDEO_VISIT_ITINERARY);
		entry = new NavigationEntryImpl(info, NavigationType.NOTIFICATION);
		resolver = ModuleResolverFactory.getInstance().getResolver(entry);
		if (resolver != null) {
			resolver.register(info, this);
		}

		info = new PushNotificationInfoImpl(
				PushNotificationType.APPOINTMENT_ITINERARY);
		entry = new NavigationEntryImpl(info, NavigationType.NOTIFICATION);
		resolver = ModuleResolverFactory.getInstance().getResolver(entry);
		if (resolver != null) {
			resolver.register(info, this);
		}

		info = new PushNotificationInfoImpl(
				PushNotificationType.CHECKIN_ALERT);
		entry = new NavigationEntryImpl(info, NavigationType.NOTIFICATION);
		resolver = ModuleResolverFactory.getInstance().getResolver(entry);
		if (resolver != null) {
			resolver.register(info, this);
		}
		info = new PushNotificationInfoImpl(
				PushNotificationType.SURGICAL_NOTIFICATION);
		entry = new NavigationEntryImpl(info, NavigationType.NOTIFICATION);
		resolver = ModuleResolverFactory.getInstance().getResolver(entry);
		if (resolver != null) {
			resolver.register(info, this);
		}
		// Kept in its own try block, so a failure while building the URL or its entry loses only
		// the URL registration. The five notification registrations above are already in place,
		// and the exception is logged as a warning.
		try {
			URL url = new URL("https://apptcenter/viewupcomingappts");
			entry = new NavigationEntryImpl(url, NavigationType.URL);
			resolver = ModuleResolverFactory.getInstance().getResolver(entry);
			if (resolver != null) {
				resolver.register(url, this);
			}
		} catch (Exception e) {
			getKaiserDeviceLog().w("Appointments:AppointmentsModule", e);
		}
	}

	/**
	 * Gets the cancelInstructions Text.
	 *
	 * @return the cancel instructions text
	 */
	@SuppressWarnings("WeakerAccess")
	public String getCancelInstructionsText() {
		return cancelInstructionsText;
	}

	/**
	 * Returns four statements whose order matters. The appointments table comes first; the
	 * providers table follows because its appointment_foreign_key references appointments._id; the
	 * two views come last because they select from both tables. When SQLite foreign-key
	 * enforcement is on, deleting an appointment row also deletes its provider rows through ON
	 * DELETE CASCADE.
	 */
	@Override
	public List<String> getCreateTableScripts() {
		List<String> sqls = new ArrayList<>();

		// Holds every appointment column that either view reads. Each view picks its own subset of
		// these and adds provider columns.
		sqls.add("CREATE TABLE appointments (_id INTEGER PRIMARY KEY AUTOINCREMENT, appointment_type TEXT, visit_type TEXT, visit_type_cid TEXT, visit_type_cid_for_eb TEXT, surgery_time_of_day TEXT, patient_instructions TEXT, date TEXT, contact_id TEXT, contact_id_uci TEXT, confirm_status TEXT, cancel_request_sent BOOLEAN, cancel_request_allowed BOOLEAN, cancel_direct_allowed BOOLEAN, can_reschedule BOOLEAN, my_chart_cid BOOLEAN, can_reschedule_for_scal BOOLEAN, current_timestamp_2 TEXT, duration INTEGER, is_time_null BOOLEAN, is_surgery BOOLEAN, entitlement_rel_id TEXT, copay_amount TEXT, is_copay_enabled BOOLEAN, echeckin_barcode BOOLEAN, echeckin_date_available BOOLEAN, echeckin_status_abbreviation BOOLEAN, echeckin_status_number BOOLEAN, echeckin_status_title BOOLEAN, echeckin_warnings BOOLEAN, can_confirm_status INTEGER, can_show_smart_survey BOOLEAN, is_multi_provider_appointment BOOLEAN, appt_epic_questionnaires TEXT, arrival_time TEXT, arrival_reason TEXT, appt_date TEXT, contact_id_csn TEXT, copayment_status TEXT, visit_category TEXT, surgery_details TEXT, is_this_apcp_appt BOOLEAN, show_med_recon_form_link BOOLEAN, appt_day TEXT, appt_time TEXT, appt_begin_time TEXT, appt_end_time TEXT, appt_cancel_phone TEXT, activity_code TEXT, facility_id TEXT, facility_name TEXT, resource_id TEXT, clinic_id TEXT, clinic_name TEXT, patient_routing_code TEXT, patient_routing_address TEXT, providerName TEXT, providerTypeCode TEXT, instructions_text TEXT, availability_code TEXT, booking_guidelines_id TEXT, booking_reason_note TEXT, is_telephone_appointment TEXT, is_video_appointment TEXT, is_webinar_appointment TEXT, request_code_xray TEXT, request_code_chart TEXT, request_code_medical_record TEXT, confirm_info_reminder_code TEXT, is_cancelable BOOLEAN, is_reschedulable BOOLEAN, is_viewable BOOLEAN, appointment_id TEXT, precheckin_status INTEGER, clinic_street_addr_1 INTEGER, clinic_street_addr_2 INTEGER, clinic_city INTEGER, clinic_state INTEGER, clinic_postal_code INTEGER, appt_ncal_questionnaires TEXT, appt_ncal_department_identifiers TEXT, appt_ncal_facility_identifiers TEXT, appt_ncal_provider_identifiers TEXT, appt_ncal_ids TEXT, providerPhotoUrl TEXT, providerHomePageUrl TEXT, visitType TEXT, visitTypeCID TEXT, is_health_class_appointment TEXT, is_zoom_health_class_appointment TEXT, is_zoom_group_visit_appointment TEXT, is_zoom_one_on_one_appointment TEXT, kp_sort_field UNSIGNED BIG INT);");

		// Each provider row points to at most one appointment through appointment_foreign_key,
		// which is the column both views join on.
		sqls.add("CREATE TABLE providers (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, department_name TEXT, name TEXT, phone TEXT, provider_id TEXT, provider_id_cid TEXT, timezone_title TEXT, entitlement_rel_id TEXT, department_id TEXT, location_instructions TEXT, department_id_cid TEXT, appointment_foreign_key INTEGER, FOREIGN KEY (appointment_foreign_key) REFERENCES appointments(_id) ON DELETE CASCADE);");

		// This is an inner join. An appointment with no provider row is missing from this view,
		// and an appointment with two provider rows appears twice, with both rows carrying the
		// same _id.
		sqls.add("CREATE VIEW epic_appointments_view AS SELECT appointments._id AS _id, appointments.cancel_direct_allowed, appointments.can_reschedule, appointments.can_reschedule_for_scal, appointments.cancel_request_allowed, appointments.cancel_request_sent, appointments.copay_amount, appointments.is_copay_enabled, appointments.copayment_status, appointments.visit_category, appointments.echeckin_barcode, appointments.echeckin_date_available, appointments.echeckin_status_abbreviation, appointments.echeckin_status_number, appointments.echeckin_warnings, appointments.echeckin_status_title, appointments.is_multi_provider_appointment, appointments.appt_epic_questionnaires, appointments.confirm_status, appointments.can_confirm_status, appointments.can_show_smart_survey, appointments.contact_id, appointments.contact_id_uci, appointments.contact_id_csn, appointments.current_timestamp_2, appointments.duration, appointments.date, appointments.entitlement_rel_id, appointments.is_surgery, appointments.is_time_null, appointments.my_chart_cid, appointments.patient_instructions, appointments.surgery_time_of_day, appointments.arrival_time, appointments.arrival_reason, appointments.visit_type, appointments.visit_type_cid, appointments.visit_type_cid_for_eb, appointments.surgery_details, appointments.is_this_apcp_appt, appointments.show_med_recon_form_link, providers.address, providers.department_name, providers.name, providers.phone, providers.provider_id, providers.timezone_title, providers.department_id, providers.department_id_cid, providers.location_instructions, providers.provider_id_cid FROM providers JOIN appointments ON appointments._id = providers.appointment_foreign_key;");

		// Uses the same join as the view above with a different column set. Several columns here
		// are unqualified, which resolves only because those names exist in appointments and not
		// in providers.
		sqls.add("CREATE VIEW ncal_appointments_view AS SELECT appointments._id AS _id, appointments.appt_date, appointments.appt_day, appointments.appt_time, appointments.appt_begin_time, appointments.appt_end_time, appointments.appt_cancel_phone, appointments.activity_code, appointments.resource_id, appointments.facility_id, appointments.facility_name, appointments.clinic_id, appointments.clinic_name, appointments.patient_routing_code, appointments.patient_routing_address, appointments.instructions_text, appointments.availability_code, appointments.booking_guidelines_id, appointments.booking_reason_note, appointments.request_code_chart, appointments.request_code_xray, appointments.request_code_medical_record, appointments.confirm_info_reminder_code, appointments.is_cancelable, appointments.is_reschedulable, appointments.is_viewable, appointments.appointment_id, appointments.precheckin_status, appointments.clinic_street_addr_1, appointments.clinic_street_addr_2, appointments.clinic_city, appointments.clinic_state, appointments.clinic_postal_code, appointments.appt_ncal_questionnaires, appt_ncal_department_identifiers, appt_ncal_facility_identifiers, appt_ncal_provider_identifiers, appt_ncal_ids, providerPhotoUrl, providerHomePageUrl, visitType, visitTypeCID, is_health_class_appointment, is_zoom_health_class_appointment, is_zoom_group_visit_appointment, is_zoom_one_on_one_appointment, providers.address, providers.department_name, providers.name, providers.phone, providers.provider_id FROM providers JOIN appointments ON appointments._id = providers.appointment_foreign_key;");

		return sqls;
	}

	/**
	 * Checks if is my chart account enabled for EVisit.
	 *
	 * @param featureContactId the feature contact id
	 * @return true, if is my chart enabled for e visit
	 */
	public boolean isMyChartEVisitEnabled(final String featureContactId) {
		// Returns true only when all four conditions hold, checked left to right with
		// short-circuiting: entitlements finished for self, access level exactly GRANTED, then
		// both entitlements for the given contact. For example, finished, GRANTED and the first
		// entitlement present but the second absent gives false.
		return getIsEntitlementsTaskFinishedForSelf()
				&& featureAccessChecker.getAccessLevel(Feature.MYCHART_EVISIT_STATUS) == FeatureAccessLevel.GRANTED
				&& EntitlementStore
				.getInstance()
				.hasEntitlement(featureContactId,
						Entitlement.E_VISIT_3_0_MC_MBL)
				&& EntitlementStore
				.getInstance()
				.hasEntitlement(featureContactId,
						Entitlement.MYCHART_LOGIN_GLOBAL);
	}

	/**
	 * Checks if is evisit 30 entitled.
	 *
	 * @param featureContactId the feature contact id
	 * @return true, if is evisit 30 entitled
	 */
	public boolean isEVisit30Entitled(final String featureContactId) {
		// Returns false without querying the store while the self entitlements task is unfinished.
		// After that, only the mobile entitlement for the given contact decides the result.
		return getIsEntitlementsTaskFinishedForSelf() && EntitlementStore
				.getInstance().hasEntitlement(featureContactId,
						Entitlement.E_VISIT_3_0_MOBILE);
	}

	/**
	 * Checks if is video visit now  entitled.
	 *
	 * @return true, if is video visit now  entitled
	 */
	public boolean isVideoVisitNowEntitled() {
		// Checks the signed-in user's own entitlements rather than a passed contact, and both
		// entitlements must be present.
		return getIsEntitlementsTaskFinishedForSelf() && EntitlementStore.getInstance()
				.hasEntitlementForSelf(Entitlement.VIDEO_VISIT_NOW_MOBILE)
				&& EntitlementStore
				.getInstance().hasEntitlementForSelf(
						Entitlement.VIDEO_VISIT_NOW_EPIC);
	}


	/**
	 * Checks if is evisit 10 EPIC entitled.
	 *
	 * @return true, if is evisit 10 EPIC is entitled
	 */
	public boolean isEvisit10EpicEntitled() {
		// Uses the session GUID as the contact id, so the answer is for the signed-in user.
		// isEvisit10MobileEntitled below follows the same pattern with the mobile entitlement, and
		// shouldNavigateToEVisit10 needs both.
		return getIsEntitlementsTaskFinishedForSelf() && EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(),
				Entitlement.E_VISIT_1_0_EPIC);
	}

	/**
	 * Checks if is evisit 10 Mobile entitled.
	 *
	 * @return true, if is evisit 10 Mobile is entitled
	 */
	public boolean isEvisit10MobileEntitled() {
		return getIsEntitlementsTaskFinishedForSelf() && EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(),
				Entitlement.E_VISIT_1_0_MOBILE);
	}

	/**
	 * Checks if Health Class feature is entitled
	 *
	 * @param featureContactId the feature contact id
	 * @return true if health class entitled, false otherwise
	 */
	@SuppressWarnings("unused")
	public boolean hasEntitledForHealthClass(final String featureContactId) {
		// Unlike the checks above, this and the following hasEntitledFor methods query the store
		// directly without the entitlements-finished flag. Before that task completes, they return
		// whatever the store currently holds.
		return EntitlementStore.getInstance().hasEntitlement(featureContactId,
				Entitlement.KP_MAKE_SCHEDULE_HEALTHCLASS_APPOINTMENT);
	}

	/**
	 * Checks if making an appointment is entitled
	 *
	 * @param featureContactId the feature contact id
	 * @return true if making an appointment is entitled, false otherwise
	 */
	public boolean hasEntitledForAppointment(final String featureContactId) {
		return EntitlementStore.getInstance().hasEntitlement(featureContactId,
				Entitlement.KP_MAKE_SCHEDULE_APPOINTMENT);
	}

	/**
	 * Checks if ScheduleDirect is entitled
	 *
	 * @param featureContactId the feature contact id
	 * @return true if direct schedule entitled, false otherwise
	 */
	public boolean hasEntitledForDirectSchedule(final String featureContactId) {
		return EntitlementStore.getInstance().hasEntitlement(featureContactId,
				Entitlement.KP_SCHEDULE_APPOINTMENT);
	}


	/**
	 * Checks if Find Care Now feature is entitled
	 *
	 * @param featureContactId the feature contact id
	 * @return true if find care now entitled, false otherwise
	 */
	public boolean hasEntitledForFindCareNow(final String featureContactId) {
		return EntitlementStore.getInstance().hasEntitlement(featureContactId,
				Entitlement.KP_FIND_CARE_NOW);
	}

	/**
	 * Checks if user is entitled for viewing past visits
	 *
	 * @param featureContactId the feature contact id
	 * @return true if user is entitled to view past visit, false otherwise
	 */
	public boolean hasEntitledForPastVisit(final String featureContactId) {
		return EntitlementStore.getInstance().hasEntitlement(featureContactId,
				Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST);
	}

	/**
	 * Checks if user is entitled for viewing waitList
	 *
	 * @param featureContactId the feature contact id
	 * @return true if user is entitled to view waitList, false otherwise
	 */
	@SuppressWarnings("unused")
	public boolean hasEntitledForWaitlist(final String featureContactId) {
		// Uses the store's separate wait-list-or-referral lookup instead of hasEntitlement.
		// hasEntitledForReferralsHistory below does the same with the referrals entitlement.
		return EntitlementStore.getInstance().hasEntitlementForWaitListOrReferral(featureContactId,
				Entitlement.KP_ENCOUNTER_WAITLIST);
	}

	/**
	 * Checks if user is entitled for viewing referralHistory
	 *
	 * @param featureContactId the feature contact id
	 * @return true if user is entitled to view referralHistory, false otherwise
	 */
	@SuppressWarnings("unused")
	public boolean hasEntitledForReferralsHistory(final String featureContactId) {
		return EntitlementStore.getInstance().hasEntitlementForWaitListOrReferral(featureContactId,
				Entitlement.KP_ENCOUNTER_REFERRALS_HISTORY);
	}

	/**
	 * Both keys must be on; for example, HCO on and APPCTR off gives false. This gates the URL
	 * branch of loadModule. The other two-key getters below follow the same pattern, with HCO as
	 * the shared first key.
	 */
	public boolean getIsAppointmentsEnabled() {

		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("APPCTR"));
	}

	/**
	 * Gets the kill switch feature for scheduling an appointment
	 *
	 * @return true if scheduling an appointment is enabled, false otherwise
	 */
	public boolean getIsAppointmentsScheduleEnabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("APP_SAPP"));
	}

	/**
	 * Gets the kill switch feature for viewing and cancelling an appointment
	 *
	 * @return true if viewing and cancelling an appointment is enabled, false otherwise
	 */
	public boolean getIsAppointmentsViewCancelEnabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("APP_CAPP"));
	}

	public boolean getIsVideoVisitNowEnabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("VV_NOW"));
	}

	/**
	 * These single-key checks, unlike their neighbours, do not depend on HCO.
	 */
	public boolean getIsEnterpriseBookingEnabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("ENTERPRISE_BOOKING"));
	}

	public boolean getIsEnterpriseBookingAnnualHealthEnabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("EB_NHA"));
	}

	public boolean getIsEvisit10Enabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("EVI1"));
	}

	public boolean getIsEVisit30Enabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("EVI3"));
	}

	public boolean getIsMultipleAppointmentsEnabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("MULT_APPT"));
	}

	public boolean getIsPastVisitInformationEnabled() {
		return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
				&& KillSwitch.INSTANCE.getFeatureEnabled("PVIS"));
	}

	/**
	 * Falls back to the provider's log when no logger reached getInstance, for example after
	 * getInstance(null). The fallback is stored in the static field, so later calls reuse it.
	 */
	@NonNull
	@Override
	public KaiserDeviceLog getKaiserDeviceLog() {
		if (deviceLog == null) {
			deviceLog = KaiserLogComponentProvider.getKaiserDeviceLog();
		}
		return deviceLog;
	}

	/**
	 * loadModule starts this activity for every notification type except surgical ones.
	 */
	public Class<?> getLaunchActivity() {
		return AppointmentsListActivity.class;
	}

	@Override
	public String getModuleName() {
		return "Appointments";
	}

	@Override
	public String[] getTableNames() {
		return new String[] { "appointments",
				"providers", "demographics" };
	}

	/**
	 * 	Returns video visit instructions.
	 *
	 * @return ContentResult Object
	 */
	public ContentResult getVideoVisitInstructions() {
		return videoVisitInstructions;
	}

	/**
	 * Both view names match views created last by getCreateTableScripts.
	 */
	@Override
	public String[] getViewNames() {
		return new String[] { "epic_appointments_view",
				"ncal_appointments_view" };
	}

	/**
	 * Resets state before delegating to the base class. Access is refused on a proxy response
	 * failure, the error flag shared with ConfirmAppointmentDataHelper is cleared, and the
	 * dual-choice-message flag is removed. No context is passed in, so the application context
	 * comes from SessionCleaner. The base result is returned unchanged.
	 */
	@Override
	public int initialize() {
		setAllowAccessOnProxyResposeFailure(false);
		ConfirmAppointmentDataHelper.epic2016ErrorFlag = false;
		SettingsManagerImpl.getInstance(SessionCleaner.getInstance().getApplicationContext(), getKaiserDeviceLog()).removeAppointmentCenterDualChoiceMsgShown();
		return super.initialize();
	}

	@Override
	public void loadModule(Context context, NavigationRequest request, AppFlow appFlow) {
		// A null request, or data that is neither a PushNotificationInfo2 nor a URL, does nothing.
		if (request != null) {
			if (request.getData() instanceof PushNotificationInfo2) {
				PushNotificationInfo2 notificationInfo = (PushNotificationInfo2) request
						.getData();
				String appointmentId = notificationInfo.getAppointmentId();
				String apptType = notificationInfo.getType().name();
				// A surgical notification is delivered as a broadcast to the dashboard rather than
				// as an activity start. The broadcast carries a PushNotificationInfo built from
				// the regarding id, the request type and the notification type, plus the
				// appointment id.
				if (PushNotificationType.SURGICAL_NOTIFICATION.equals(notificationInfo.getType())) {
					String regardingId = notificationInfo.getRelId();
					// When StringUtil2.isEmpty reports the rel id as empty, the session GUID is
					// used instead, so the notification is treated as being about the signed-in
					// user.
					if (StringUtil2.isEmpty(regardingId)) {
						regardingId = KpSessionManager.getInstance().getGuId();
					}
					appFlow.recordFlow("NavigationCntrlr", "Dashboard", "PN -> Navigate to Dashboard");
					Intent surgicalIntent = IntentFactory.buildIntentForDashboard();
					surgicalIntent.putExtra("kp.intent.extra.push.notification.info",
							new PushNotificationInfo(regardingId, request.getType(), notificationInfo.getType()));
					surgicalIntent.putExtra("kp.intent.generic.appointments.appointment.id", appointmentId);
					context.sendBroadcast(surgicalIntent);
				} else {
					appFlow.recordFlow("NavigationCntrlr", "AppointmentList", "PN -> Navigator to AppointmentList");
					final Intent intent = new Intent(context,
							getLaunchActivity());
					// Android requires NEW_TASK when an activity is started from a context that is
					// not an activity, which this context may be. CLEAR_TOP removes any activities
					// above an existing list activity in that task.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
							Intent.FLAG_FROM_BACKGROUND |
							Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(AppointmentKeys.apptTypeKey, apptType);
					intent.putExtra("APPOINTMENT_ID", appointmentId);
					context.startActivity(intent);
				}
			} else if (request.getData() instanceof URL) {
				// The kill-switch check comes first, so when it is off the kill-switch dialog
				// appears even if the entitlement request has also failed.
				if (getIsAppointmentsEnabled()) {

					// userStatus is an injected field, so this branch needs injectDependencies to
					// have run. The return after the dialog means the list is never opened while
					// the self entitlement request is marked failed.
					if (userStatus.getIsEntitlementForSelfRequestFailed()) {
						DialogUtils
								.showErrorDialog(
										context,
										context.getString(org.kp.m.commons.R.string.general_service_error),
										context.getString(org.kp.m.commons.R.string.general_service_error_body),
										context.getString(R.string.button_ok),
										null,
										ContextCompat.getColor(context,
												org.kp.m.core.R.color.blue_mild_kp));
						return;
					}
					// True only when the region string is exactly "MRN"; any other region,
					// including a different case, gives false.
					boolean isMrn = "MRN".equals(userStatus.getUser()
							.getRegion());
					appFlow.recordFlow("NavigationCntrlr", "AppointmentList",
							"Navigator to AppointmentList");
					context.startActivity(AppointmentIntents
							.buildIntentForAppointmentsList(context, true, isMrn));
				} else {
					DialogUtils.showErrorDialog(
							context,
							context.getString(org.kp.m.core.R.string.killswitch_title),
							context.getString(org.kp.m.core.R.string.killswitch_message),
							context.getString(R.string.kill_switch_ok),
							null,
							ContextCompat.getColor(context,
									org.kp.m.core.R.color.blue_mild_kp));
				}
			}
		}
	}

	/**
	 * Determines if Appointment Api calls should be made.
	 * @return false for the MRN region, otherwise whether the user is entitled to appointment API calls.
	 */
	@SuppressWarnings("unused")
	public boolean makeAppointmentApiCalls() {
		// An "MRN" region returns false without touching the entitlement store. Every other region
		// is decided by the self entitlement for appointment API calls.
		boolean isNCAL = KpSessionManager.getInstance().getUser().getRegion().equals("MRN");
		if (isNCAL){
			return false;
		}else{
			return EntitlementStore.getInstance().hasEntitlementForSelf(Entitlement.APPOINTMENT_API_CALLS);
		}
	}

    /**
     * Keeps the latest result for each of the two content types, replacing any earlier one. Other
     * content types are ignored.
     */
    public void onContentTaskFinished(AEMContentType contentType, ContentResult contentResult) {
        if (contentType == AEMContentType.VIDEO_VISIT_INSTRUCTIONS) {
            videoVisitInstructions = contentResult;

        }else if(contentType == AEMContentType.APPT_RECEIVE_CARE){
        	apptReceiveCareInstructions = contentResult;
		}
    }

	/**
	 * Calls the base class first, then copies each listed key's value from the map into the
	 * KillSwitch singleton through isFeaturedEnabled. The getters above therefore see the new
	 * values once this returns. The static deviceLog field is passed directly here, not through
	 * getKaiserDeviceLog.
	 */
	@Override
	public void onKillSwitchTaskFinished(HashMap<String, JSONObject> killSwitchMap) {
		super.onKillSwitchTaskFinished(killSwitchMap);

		KillSwitch.INSTANCE.setFeatureEnabled("FindCareNow", KillSwitch
				.isFeaturedEnabled("FindCareNow", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("APPCTR", KillSwitch
				.isFeaturedEnabled("APPCTR", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("APP_SAPP", KillSwitch
				.isFeaturedEnabled("APP_SAPP", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("APP_CAPP", KillSwitch
				.isFeaturedEnabled("APP_CAPP", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("PVIS", KillSwitch
				.isFeaturedEnabled("PVIS", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("IVV", KillSwitch
				.isFeaturedEnabled("IVV", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("FindCareNow", KillSwitch
				.isFeaturedEnabled("FindCareNow", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("EVI1", KillSwitch
				.isFeaturedEnabled("EVI1", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("MULT_APPT", KillSwitch
				.isFeaturedEnabled("MULT_APPT", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("GET_DIR", KillSwitch
				.isFeaturedEnabled("GET_DIR", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("APP_SURG", KillSwitch
				.isFeaturedEnabled("APP_SURG", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("VV_NOW", KillSwitch
				.isFeaturedEnabled("VV_NOW", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("EVI3", KillSwitch
				.isFeaturedEnabled("EVI3", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("Waitlist", KillSwitch
				.isFeaturedEnabled("Waitlist", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("Referrals", KillSwitch
				.isFeaturedEnabled("Referrals", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("APPT_RESCHL", KillSwitch.
				isFeaturedEnabled("APPT_RESCHL", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("PVG", KillSwitch
				.isFeaturedEnabled("PVG", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("ApptQualtrics", KillSwitch
				.isFeaturedEnabled("ApptQualtrics", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("EB_NHA",
				KillSwitch.isFeaturedEnabled("EB_NHA",
						killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("EB_SPECAPP",
				KillSwitch.isFeaturedEnabled("EB_SPECAPP",
						killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("ENTERPRISE_BOOKING", KillSwitch
				.isFeaturedEnabled("ENTERPRISE_BOOKING", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("ECI_VV_APPTDETAILS",
				KillSwitch.isFeaturedEnabled("ECI_VV_APPTDETAILS",
						killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("APP_SHCLASS", KillSwitch
				.isFeaturedEnabled("APP_SHCLASS", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("zoomGroupVisits", KillSwitch
				.isFeaturedEnabled("zoomGroupVisits", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("secondPhaseZoomVVisits", KillSwitch
				.isFeaturedEnabled("secondPhaseZoomVVisits", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("medRecon_apptMode", KillSwitch
				.isFeaturedEnabled(("medRecon_apptMode"), killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("ncalOfficeVisitUX",KillSwitch
				.isFeaturedEnabled(("ncalOfficeVisitUX"), killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("locationInstrs", KillSwitch
				.isFeaturedEnabled("locationInstrs", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("EB_TRIAGING", KillSwitch
				.isFeaturedEnabled(("EB_TRIAGING"), killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("ncalZoomOneOnOne", KillSwitch
				.isFeaturedEnabled("ncalZoomOneOnOne", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("ncalZoomGroupVisits", KillSwitch
				.isFeaturedEnabled("ncalZoomGroupVisits", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("zoomOnlineClass", KillSwitch
				.isFeaturedEnabled("zoomOnlineClass", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("RC_SURGICAL_PROCEDURE_GUIDES_INSTRUCTIONS", KillSwitch
				.isFeaturedEnabled("RC_SURGICAL_PROCEDURE_GUIDES_INSTRUCTIONS", killSwitchMap, deviceLog));
		KillSwitch.INSTANCE.setFeatureEnabled("RC_SURGICAL_PROCEDURE_GUIDES_CHECKLIST", KillSwitch
				.isFeaturedEnabled("RC_SURGICAL_PROCEDURE_GUIDES_CHECKLIST", killSwitchMap, deviceLog));
	}

	@Override
	public boolean requiresSQLiteTables() {
		return true;
	}

	@SuppressWarnings("unused")
	public void setCancelInstructionsText(String cancelInstructionsText) {
		this.cancelInstructionsText = cancelInstructionsText;
	}

	/**
	 * Evaluated left to right, so the entitlement lookups are skipped when the kill switch is off.
	 * Once the singleton exists, getInstance(deviceLog) just returns it and does not register
	 * resolvers again.
	 */
	@SuppressWarnings("unused")
	public boolean shouldNavigateToEVisit10() {
		return getInstance(deviceLog).getIsEvisit10Enabled() && getInstance(deviceLog).isEvisit10EpicEntitled()
				&& getInstance(deviceLog).isEvisit10MobileEntitled();
	}

	/**
	 * Returns false until the self entitlements task finishes. After that, the signed-in user's
	 * push notification entitlement decides the result.
	 */
	public boolean isEntitledForNotificationBFF() {
		return getIsEntitlementsTaskFinishedForSelf() && EntitlementStore.getInstance().hasEntitlementForSelf(Entitlement.KP_PUSH_NOTIFICATIONS);
	}

	/**
	 * These enums are nested, so other code refers to them through AppointmentsModule, for example
	 * AppointmentsModule.NcalApptFlowHeader.CANCEL.
	 */
	public enum AppointmentSource {
		EPIC, NCAL
	}

	public enum NcalApptForWhoHeader {
		SELF, SUBJECT, OTHER
	}

	public enum NcalApptFlowHeader {
		BOOKING, VIEW, CHANGE, CANCEL
	}
}
