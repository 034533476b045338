/*
 * Declares the closed set of event values the dashboard layer can hand to its screen, mostly
 * requests to open another feature, show a dialog or sheet, or refresh state. Argument-free cases
 * are singleton objects; cases that carry data are data classes, except two plain classes. Because
 * the root is sealed, a Kotlin `when` over a `DashboardEvent` can be exhaustive without an else
 * branch, provided it also covers the open `BaseDashboardEvent` branch. No state is shared between
 * events; each instance only carries the values it was built with.
 */
package org.kp.m.dashboard.viewmodel

import androidx.annotation.StringRes
import org.kp.m.appts.data.model.Appointment2
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.m.core.textresource.TextResource
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.mycareteam.model.CareTeam
import org.kp.m.dashboard.preventivecare.model.PreventiveCareFeature
import org.kp.m.dashboard.view.InfoCopy
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ProxyPickerNavigationType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel
import org.kp.m.whatsnew.viewmodel.WhatsNewModel

/**
 * Subclasses of a sealed class must be declared in the same module and package, so every direct
 * case is listed here.
 */
sealed class DashboardEvent {

    /**
     * Abstract but not sealed, so subclasses of it may be declared elsewhere; an exhaustive `when`
     * can only match these through this type, not case by case.
     */
    abstract class BaseDashboardEvent : DashboardEvent()

    /**
     * Singleton objects have a single instance, so comparing them with `==` or `is` is enough, and
     * they carry no per-use data.
     */
    object DismissBottomSheet : DashboardEvent()
    object HideProgressIndicator : DashboardEvent()
    object LaunchAppSettings : DashboardEvent()
    object LaunchAppointmentsList : DashboardEvent()
    object LaunchBenefitsSummary : DashboardEvent()
    object LaunchBillPay : DashboardEvent()
    object LaunchBookAppointment : DashboardEvent()
    object LaunchCareCompanion : DashboardEvent()
    object LaunchChatWithDoctor : DashboardEvent()
    object LaunchCovidTesting : DashboardEvent()
    object LaunchCovidVaccine : DashboardEvent()
    object LaunchDigitalMemberCard : DashboardEvent()
    object LaunchDocuments : DashboardEvent()
    object LaunchEpicAppointmentsList : DashboardEvent()
    object LaunchExpressCare : DashboardEvent()
    object LaunchFacilityList : DashboardEvent()
    object LaunchFamilyAccess : DashboardEvent()
    object LaunchFindDoctor : DashboardEvent()
    object LaunchLabResults : DashboardEvent()
    object LaunchMessageCenter : DashboardEvent()
    object LaunchNotificationSettings : DashboardEvent()
    object LaunchOnlineCheckIn : DashboardEvent()
    object LaunchPCPSelection : DashboardEvent()
    object LaunchPHR : DashboardEvent()
    object LaunchPVIItinerary : DashboardEvent()
    object LaunchPastVisits : DashboardEvent()
    object LaunchPharmacyLocator : DashboardEvent()
    object LaunchRxRefill : DashboardEvent()
    object LaunchSymptomChecker : DashboardEvent()
    object LaunchTestResults : DashboardEvent()
    object NavigateToSettings : DashboardEvent()
    object OpenAppSettings : DashboardEvent()
    object RefreshDashboard : DashboardEvent()
    object ScrollToTop : DashboardEvent()
    object ShowErrorDialog : DashboardEvent()
    object ShowNetworkError : DashboardEvent()
    object ShowProxyPicker : DashboardEvent()
    object ShowToast : DashboardEvent()
    object UpdateBadgeCount : DashboardEvent()

    /**
     * The tap and close events carry the same banner model, so a handler can tell which banner was
     * acted on.
     */
    data class PermissionBannerTapAction(val permissionContentModel: PermissionContentModel) : DashboardEvent()
    data class PermissionBannerCloseAction(val permissionContentModel: PermissionContentModel) : DashboardEvent()
    /**
     * The Boolean records whether the request came from the itinerary screen, letting one event
     * serve both entry points.
     */
    data class LaunchPVIWebview(val relID: String, val isNavigationFromPVIItinerary: Boolean) : DashboardEvent()
    /**
     * Gender, age and primary facility are nullable, so a receiver must handle each being absent.
     */
    data class LaunchAppointmentSlottingPageFlow(val appointmentData: AppointmentData, val proxyId: String, val patientGender: String?, val patientAge: Int?,
                                                 val ptPrimaryFacility: PtPrimaryFacilityData?) : DashboardEvent()
    /**
     * Equality of this data class depends on the equality of the whole `DashboardUiModel` it
     * wraps.
     */
    data class LaunchFavoriteFacilityDetails(val dataModel: DashboardUiModel) : DashboardEvent()
    /**
     * `isGenericUrl` travels with the link so the receiver can choose how to treat it without
     * inspecting the string.
     */
    data class LaunchCareWhileTravelling(
        val careWhileTravellingLink: String,
        val title: TextResource,
        val isGenericUrl: Boolean
    ) : DashboardEvent()

    data class LaunchPrescriptionDetails(val rxNumber: String) : DashboardEvent()
    /**
     * The list is held by reference; since data class `equals` and `hashCode` use the list's
     * contents, changing the list after creation changes the event's hash.
     */
    data class LaunchEnterPriseBookingCareTeam(
        val careTeamMembers: MutableList<AppointmentData>,
        val careTeamCard: CareTeamCard,
        val proxyPicker: ProxyPicker,
        val proxyId: String,
        val patientGender: String?,
        val patientAge: Int?,
        val medicareStatus: Boolean,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) : DashboardEvent()

    /**
     * Unlike the other slotting event, this one carries no `AppointmentData`, only the patient
     * context and an optional clinician string.
     */
    data class LaunchScheduleAppointmentSlottingPageFlow(
        val proxyId: String,
        val patientGender: String?,
        val patientAge: Int?,
        val appliedClinicians: String?,
        val ptPrimaryFacility: PtPrimaryFacilityData?
    ) : DashboardEvent()

    /**
     * `isAppointmentStartTimePassed` is computed before the event is built, so the receiver does
     * not recompute it from the appointment.
     */
    data class LaunchEpicAppointmentDetails(val appointment: Appointment2, val isAppointmentStartTimePassed: Boolean) : DashboardEvent()
    data class LaunchEnterPriseBookingReviewAndBooking(
        val appointmentData: AppointmentData,
        val proxyId: String,
        val patientAge: Int?,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?
    ) : DashboardEvent()

    data class LaunchNCALAppointmentDetails(val appointment: Appointment2, val isAppointmentStartTimePassed: Boolean) : DashboardEvent()
    data class LaunchMedicationList(val refillableRxCount: Int) : DashboardEvent()
    data class LaunchPastVisitToolTip(val tooltipMessage: String?, val accessLabel: String?) : DashboardEvent()
    data class LaunchDeviceOwnerShipAlert(@StringRes val messageID: Int) : DashboardEvent()
    data class LaunchWayfindingEntryScreen(val facilityID: Int?) : DashboardEvent()
    data class LaunchImportantAlert(val url: String) : DashboardEvent()


    data class InfoIconClick(val copy: InfoCopy) : DashboardEvent()
    /**
     * `careItems` defaults to null, so `LaunchGetCareBottomSheet(model)` and
     * `LaunchGetCareBottomSheet(model, null)` are equal.
     */
    data class LaunchGetCareBottomSheet(val getCareModel: GetCareModel, val careItems: List<GetCareModel>? = null) : DashboardEvent()
    data class LaunchProxyPickerBottomSheet(val proxy: Proxy) : DashboardEvent()
    data class LaunchWhatsNewScreen(val whatsNew: WhatsNewModel) : DashboardEvent()

    data class LaunchCovidResource(val getCareModel: GetCareModel) : DashboardEvent()
    data class LaunchCallEvent(val phoneNumber: String) : DashboardEvent()
    data class LaunchChatWithMemberServices(val key: NavigationDestination) : DashboardEvent()
    /**
     * A plain class, so two instances with the same destination are not equal and there is no
     * generated `copy` or `toString`.
     */
    class NavigateToKeyEvent(val navigateToKey: NavigationDestination) : DashboardEvent()
    data class LaunchWebViewForCovidCare(val url: String, val title: String) : DashboardEvent()
    data class LaunchMyChartFeatureForPCG(val featureId: String, val deepLink: String) : DashboardEvent()

    data class LaunchGMWProfileSetUpQuestionnaireScreen(val currentProgress: Int, val isQuestionnaireScreen: Boolean) : DashboardEvent()
    data class LaunchGMWProfileSetUpScreen(val currentProgress: Int, val benefitSummaryInfo: String, val isFirstTime: Boolean) : DashboardEvent()
    data class LaunchGmwHubProfileSetUpScreen(val currentProgress: Int, val benefitSummaryInfo: String, val isFirstTime: Boolean) : DashboardEvent()
    /**
     * Only `url` has a default; `type` comes after it and must be passed, by name if `url` is
     * omitted.
     */
    data class LaunchVucProxyPicker(val title: String, val url: String? = null, val type: ProxyPickerNavigationType) : DashboardEvent()

    data class LaunchPreventiveCareProxyList(val feature: PreventiveCareFeature, val relId: String) : DashboardEvent()

    data class LaunchPreventiveCareDestinationPage(val relID: String) : DashboardEvent()

    /**
     * With the default, an event built without the third argument has
     * `isFlowFromAllViewCareOption` set to false.
     */
    data class LaunchVirtualUrgentCareWebView(val title: String, val url: String?, val isFlowFromAllViewCareOption: Boolean = false) : DashboardEvent()
    data class LaunchTransitioningMemberWebView(val url: String, val titleId: Int) : DashboardEvent()
    object LaunchAllViewCareOptions : DashboardEvent()
    data class LaunchMedicaid(val url: String) : DashboardEvent()
    data class LaunchHealthAssesmentWebView(val proxyRelId: String) : DashboardEvent()
    data class LaunchDynamicCareGaps(val deptId: String?) : DashboardEvent()
    /**
     * Also a plain class, so equality is by identity; a null `proxyName` is allowed.
     */
    class ProxyNameEvent(val proxyName: String?) : DashboardEvent()

    data class LaunchImportantAlertWithTitle(val url: String, val title: String?) : DashboardEvent()
    object LaunchGetPharmacyList : DashboardEvent()
    /**
     * Carries three independent flags, so the receiver sees every combination, for example surgery
     * true with health class true.
     */
    data class LaunchSurgicalProcedureBottomSheet(val contactID: String?, val relID: String?, val isSurgery: Boolean, val isAppointmentPassed: Boolean, val isHealthClass: Boolean) : DashboardEvent()
    object LaunchSurgicalHubDetails : DashboardEvent()

    data class LaunchCareTeamDetails(val careTeam: CareTeam) : DashboardEvent()

    /**
     * Same three fields as `LaunchCareWhileTravelling` except `title` is a raw String rather than
     * a `TextResource`.
     */
    data class NavigateInAppWebView(val url: String, val title: String, val isGenericUrl: Boolean) : DashboardEvent()
}
