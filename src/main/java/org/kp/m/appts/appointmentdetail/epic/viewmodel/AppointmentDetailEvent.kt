/*
 * Defines the closed set of messages the appointment-detail view model sends to its screen, each
 * naming a navigation, dialog, web view, loading or error action for the UI to carry out. Because
 * the parent is sealed and implements ViewModelMarker, a consumer can branch over every subtype in
 * an exhaustive when, and adding a subtype makes each such when handle it. Cases with no payload
 * are singleton objects, while cases that carry data are data classes whose equality, hashCode and
 * copy come from their constructor properties.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel

import androidx.annotation.StringRes
import java.net.URL
import java.util.Date
import org.kp.m.appts.appointmentdetail.epic.CancelReasonsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddToCalendarModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentPhoneNumberModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemType
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.NavigationDestination
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * ViewModel -> UI
 */
sealed class AppointmentDetailEvent : ViewModelMarker {
    /**
     * The two survey events differ in payload: the Qualtrics case carries a complete URL string,
     * the smart survey only a relationshipId.
     */
    data class LaunchQualtricsSurvey(val surveyUrl: String) : AppointmentDetailEvent()
    data class LaunchSmartSurvey(val relationshipId: String) : AppointmentDetailEvent()
    data class LaunchFAQWebView(val url: String?) : AppointmentDetailEvent()
    data class LaunchSurgeryGuideWebView(
        val surgicalServiceTitle: String,
        val region: String,
        val location: String,
        val surgeryInstructionsWebHeader: String
    ) : AppointmentDetailEvent()

    data class LaunchSurgeryCheckListWebView(
        val regionName: String,
        val surgeryChecklistURL: String,
        val surgeryCheckListWebHeader: String,
        val relationshipId: String
    ) : AppointmentDetailEvent()

    /**
     * A data class compares ByteArray properties with ==, which is reference equality, so two
     * instances holding identical bytes are not equal and hash differently.
     */
    data class LaunchPatientVisitGuideWebView(val byteArray: ByteArray) : AppointmentDetailEvent()
    data class LaunchPatientFriendlyNameBottomSheet(val patientFriendlyName: String) : AppointmentDetailEvent()
    /**
     * Only isSurgeryIn48Hours is required; every time, description and time-zone field may be
     * null, so the receiver has to handle each absent value.
     */
    data class LaunchProcedureTimeBottomSheet(
        val appointmentDateTime: String?,
        val isSurgeryIn48Hours: Boolean,
        val arrivalTime: String?,
        val contentDesc: String?,
        val providerTimeZone: String?,
    ) : AppointmentDetailEvent()

    data class LaunchAlertDialogForSendingReportToSupportTeam(val emailAddress: String) :
        AppointmentDetailEvent()

    data class LaunchCancelReasonsScreen(val cancelReasonsModel: CancelReasonsModel) :
        AppointmentDetailEvent()

    data class LaunchMedReconWebActivity(val appointmentID: String, val appointmentDateTime: String) :
        AppointmentDetailEvent()

    /**
     * invitedGuests is a mutable ArrayList held by reference, so later changes to that list show
     * through the event, and equality compares the list's elements in order.
     */
    data class LaunchInviteGuestScreen(
        val appointmentInfo: AppointmentInfo,
        val visitTypeCID: String,
        val invitedGuests: ArrayList<EpicGuestInvite>
    ) : AppointmentDetailEvent()

    data class LaunchAppointmentListScreen(val shouldForceApiRefresh: Boolean) : AppointmentDetailEvent()

    /**
     * Each payload-free case is a single shared instance, so a when can match it directly without
     * is and its equality is identity.
     */
    object ConfirmCancel : AppointmentDetailEvent()
    object DismissDialog : AppointmentDetailEvent()
    object Dismiss : AppointmentDetailEvent()
    object ClearAppointmentDetails : AppointmentDetailEvent()
    object NavigateBack : AppointmentDetailEvent()
    object OpenHelp : AppointmentDetailEvent()
    object RetryLoad : AppointmentDetailEvent()
    object ReloadAppointment : AppointmentDetailEvent()

    object ShowLoading : AppointmentDetailEvent()
    object HideLoading : AppointmentDetailEvent()
    object ShowDefaultError : AppointmentDetailEvent()
    object LaunchImHere : AppointmentDetailEvent()
    object ShowRecheckingConnection : AppointmentDetailEvent()
    data class FocusAccessibilityWhenNetworkStatusUpdated(
        val isRecheckNetworkClicked: Boolean,
        @StringRes
        val textRes: Int
    ) : AppointmentDetailEvent()

    object CloseScreen : AppointmentDetailEvent()
    data class SetResultOnRefreshComplete(val forceApiRefresh: Boolean) : AppointmentDetailEvent()
    data class LaunchJoinVideo(
        val joinVideoModel: JoinVideoModel,
        val zoomEntitlement: Boolean,
        val groupSessionEntitlement: Boolean
    ) : AppointmentDetailEvent()

    /**
     * Holding a java.net.URL rather than a String means the address was already parsed before the
     * event could be built.
     */
    data class LaunchJoinVideoForGuestInvite(val videoVisitUrl: URL) : AppointmentDetailEvent()
    data class LaunchCheckInWebView(val appointmentID: String, val relationID: String) :
        AppointmentDetailEvent()

    data class LaunchECheckinMyChart(val csnId: String?, val proxyName: String?) :
        AppointmentDetailEvent()

    /**
     * Unlike the nullable csnId and proxyName, appointmentTime is a non-null Date, so this event
     * cannot be created without a time.
     */
    data class LaunchImHereMyChart(
        val csnId: String?,
        val appointmentTime: Date,
        val proxyName: String?
    ) :
        AppointmentDetailEvent()

    data class LaunchQuestionnaireList(val relationshipId: String) : AppointmentDetailEvent()
    /**
     * Opens one questionnaire by its questionnaireId and csn; the next event reaches one through a
     * raw query string instead, and both also carry title, relationshipId and type.
     */
    data class LaunchQuestionnaireDeepLinkById(
        val title: String,
        val relationshipId: String,
        val type: QuestionnaireItemType,
        val questionnaireId: String,
        val csn: String
    ) : AppointmentDetailEvent()

    data class LaunchQuestionnaireDeepLinkByQueryString(
        val title: String,
        val relationshipId: String,
        val type: QuestionnaireItemType,
        val query: String
    ) : AppointmentDetailEvent()

    data class LaunchQuestionnairesMyChart(val proxyName: String?) : AppointmentDetailEvent()
    data class LaunchQrCodeMyChart(val csnId: String?, val proxyName: String?) : AppointmentDetailEvent()
    data class LaunchRescheduleDeeplinkMyChart(val csnId: String?, val proxyName: String?) :
        AppointmentDetailEvent()

    data class LaunchRescheduleFlow(val csnId: String) : AppointmentDetailEvent()

    /**
     * Only encryptedCsnId and relationshipId must be passed; omitted arguments default to empty
     * strings and false, while an explicit null stays null. For example,
     * LaunchRescheduleAppointmentWebView("c1", null) yields bookingId "", visitType "",
     * appointmentDate "", appointmentTime "" and isHealthClass false.
     */
    data class LaunchRescheduleAppointmentWebView(
        val encryptedCsnId: String,
        val relationshipId: String?,
        val bookingId: String? = "",
        val visitType: String? = "",
        val appointmentDate: String? = "",
        val appointmentTime: String? = "",
        val isHealthClass: Boolean? = false
    ) : AppointmentDetailEvent()

    data class LaunchMyChartEVisit(val proxy: Proxy) : AppointmentDetailEvent()

    /**
     * proxyId is nullable here but non-null in LaunchScheduleAppointmentSlottingPageFlow, which
     * also takes clinicians as one nullable String rather than an AppointmentData.
     */
    data class LaunchEnterPriseBookingCareTeam(
        val careTeamMembers: AppointmentData,
        val proxyId: String?,
        val patientGender: String?,
        val patientAge: Int?,
        val ptPrimaryFacilityData: PtPrimaryFacilityData?,
        val oldAppointmentData: OldAppointmentData?
    ) : AppointmentDetailEvent()

    data class LaunchContactYourCareTeam(val key: NavigationDestination) : AppointmentDetailEvent()

    object ResetState : AppointmentDetailEvent()

    data class LaunchScheduleAppointmentSlottingPageFlow(
        val proxyId: String,
        val patientGender: String?,
        val patientAge: Int?,
        val appliedClinicians: String?,
        val ptPrimaryFacility: PtPrimaryFacilityData?,
        val oldAppointmentData: OldAppointmentData?
    ) :AppointmentDetailEvent()

    /**
     * facilityID is a nullable Int, so the receiver must cope with a missing facility.
     */
    data class LaunchWayfindingEntryScreen(val facilityID: Int?) : AppointmentDetailEvent()
    data class LaunchViewMyHomePageWebActivity(val webUrl: String) : AppointmentDetailEvent()

    data class LaunchPhoneCallDialog(val phoneNumberModel: EpicAppointmentPhoneNumberModel) :
        AppointmentDetailEvent()

    data class LaunchDirection(val addressModel: EpicAppointmentAddressModel) : AppointmentDetailEvent()

    data class LaunchCalendar(val addToCalendarModel: EpicAppointmentAddToCalendarModel) :
        AppointmentDetailEvent()

}
