/*
 * Declares a closed set of action values. Each is either a data class carrying the arguments its
 * handler needs, or a payload-free singleton object, so a `when` over the sealed type can be
 * exhaustive without an `else` branch.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItem
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AddToCalendarModel
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel

sealed class AppointmentDetailAction {
    /**
     * Only csnId is nullable, so this action can be built without it, while relationId and
     * questionnaireItem are required.
     */
    data class LaunchQuestionnaireScreen(val relationId: String, val questionnaireItem: QuestionnaireItem, val csnId: String?) :
        AppointmentDetailAction()

    data class SetResultOnRefreshComplete(val forceApiRefresh: Boolean) : AppointmentDetailAction()

    data class OpenMyDoctorOnlineApp(val mdoLink: String) : AppointmentDetailAction()

    /**
     * Shares its payload type with NavigateToBookHealthClassNcalWebview; only the subtype tells
     * the two apart.
     */
    data class NavigateToBookAppointmentNcalWebview(val ncalRescheduleWebviewUrlModel: NcalRescheduleWebviewUrlModel) : AppointmentDetailAction()

    /**
     * Same payload type as NavigateToAppointmentNotificationPreferences; the subtype alone selects
     * the target.
     */
    data class NavigateToManageUserAppointmentNotification(val appointmentDetailsQueryInfoModel: AppointmentDetailsQueryInfo) :
        AppointmentDetailAction()

    data class NavigateToAppointmentNotificationPreferences(val appointmentDetailsQueryInfoModel: AppointmentDetailsQueryInfo) :
        AppointmentDetailAction()

    /**
     * Carries the same single address field as LaunchDirectionsForMapClickAction, kept separate so
     * each can be handled differently.
     */
    data class LaunchDirection(val address: String) : AppointmentDetailAction()

    data class NavigateToBookHealthClassNcalWebview(val ncalRescheduleWebviewUrlModel: NcalRescheduleWebviewUrlModel) :
        AppointmentDetailAction()

    data class LaunchCheckinWebView(val appointmentId: String, val relationshipId: String) : AppointmentDetailAction()

    data class QualtricsEvent(val surveyUrl: String) : AppointmentDetailAction()

    data class LaunchDirectionsForMapClickAction(val address: String) : AppointmentDetailAction()

    /**
     * Objects hold no data, and each is one shared instance with equality by identity.
     */
    object Dismiss : AppointmentDetailAction()
    object Refresh : AppointmentDetailAction()
    object Cancel : AppointmentDetailAction()

    data class LaunchCalendar(val addToCalendarModel: AddToCalendarModel) : AppointmentDetailAction()

    object Back : AppointmentDetailAction()

    object Retry : AppointmentDetailAction()

    object Done : AppointmentDetailAction()

    data class NavigateToProviderHomePage(val providerPhotoUrl: String) : AppointmentDetailAction()
}
