/*
 * Backs the video visit legal consent screen: it keeps the accept and decline button labels in a
 * LiveData state and records audit and analytics events for consent, launch and exit actions. Each
 * audit method passes a fixed suffix to AppointmentAuditFormatter.getUserTypeCode to get the event
 * code, builds a detail message with buildAuditLogDetails, writes both to the debug log, then
 * subscribes to the audit logger call and keeps the subscription in the inherited disposables. The
 * two decline methods go through logFailure and all other audit methods through logSuccess.
 * Analytics are recorded only for some appointment types.
 */
package org.kp.m.appts.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.util.AppointmentAuditFormatter
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.KpSessionManager
import org.kp.m.domain.isKpBlank
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DisposableViewModel

/**
 * The analytics manager is used only by the two analytics methods, and the audit logger and device
 * log only by the audit methods.
 */
class LegalConsentViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val auditLoggerUseCase: AuditLoggerUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel() {

    companion object {
        /**
         * Prefixes every debug line the audit methods write.
         */
        private const val TAG = "Appointments:LegalConsentViewModel"
    }

    /**
     * Holds the button labels; only setConsentButtonText and setConsentButtonTextIfBlank write it,
     * and both always store non-null strings.
     */
    private val legalConsentViewState = MutableLiveData<LegalConsentViewState>()

    /**
     * Exposes the state read-only, so only this view model can change the labels.
     */
    fun getLegalConsentViewState(): LiveData<LegalConsentViewState> = legalConsentViewState

    /**
     * The blank check in the second step reads the state the first step has just written; when it
     * passes, the same pair is written again, and because LiveData setValue dispatches on every
     * call, active observers are notified twice.
     */
    fun init(acceptButtonText: String?, declineButtonText: String?) {
        setConsentButtonText(acceptButtonText, declineButtonText)
        setConsentButtonTextIfBlank(acceptButtonText, declineButtonText)
    }

    /**
     * Before any state is set the value is null, so null is what reaches isKpBlank.
     */
    private fun isAcceptButtonTextBlank() =
        (getLegalConsentViewState().value?.acceptButtonText).isKpBlank()

    private fun isDeclineButtonTextBlank() =
        (getLegalConsentViewState().value?.declineButtonText).isKpBlank()

    /**
     * One blank label is enough to rewrite both; null arguments are stored as empty strings.
     */
    private fun setConsentButtonTextIfBlank(acceptButtonText: String?, declineButtonText: String?) {
        if (this.isAcceptButtonTextBlank() || this.isDeclineButtonTextBlank()) {
            legalConsentViewState.value = LegalConsentViewState(
                acceptButtonText.orEmpty(),
                declineButtonText.orEmpty()
            )
        }
    }

    /**
     * Unlike the Zoom and consent methods, this passes a null appointment type to the detail
     * builder.
     */
    fun recordAcceptLaunchPexipNativeAuditLog(
        appointmentInfo: AppointmentInfo,
        isProxyUser: Boolean,
        patientName: String
    ) {
        // The suffix is the only input that sets this event apart from the other audit methods
        // given the same appointment and proxy flag.
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            appointmentInfo,
            isProxyUser,
            "_LAUNCHES_PEXIP_NATIVE"
        )
        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                appointmentInfo,
                isProxyUser,
                patientName,
                " is using Pexip native platform. ",
                null
            )
        // The event code and message reach the device debug log before the audit request starts.
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        // subscribe() starts the audit request, and storing its Disposable ties the subscription
        // to the view model's disposables container.
        disposables.add(
            auditLoggerUseCase.logSuccess(
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Same flow as the Pexip method, except that the appointment type reaches the detail builder.
     */
    fun recordAcceptLaunchZoomAuditLog(
        appointmentInfo: AppointmentInfo,
        isProxyUser: Boolean,
        patientName: String,
        appointmentType: String
    ) {
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            appointmentInfo,
            isProxyUser,
            "_LAUNCHES_ZOOM"
        )
        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                appointmentInfo,
                isProxyUser,
                patientName,
                " is using Zoom",
                appointmentType
            )
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        disposables.add(
            auditLoggerUseCase.logSuccess(
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Records consent for a scheduled video visit, with the appointment type in the details; the
     * Video Visit Now variant below uses its own suffix and no type.
     */
    fun recordConsentAcceptAuditLog(
        appointmentInfo: AppointmentInfo,
        isProxyUser: Boolean,
        patientName: String,
        appointmentType: String
    ) {
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            appointmentInfo,
            isProxyUser,
            "_CONSENT_VIDEO_VISIT"
        )
        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                appointmentInfo,
                isProxyUser,
                patientName,
                " has consented to video visit. ",
                appointmentType
            )
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        disposables.add(
            auditLoggerUseCase.logSuccess(
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Same event shape as the accept method, with the decline suffix and message, but sent as a
     * failure.
     */
    fun recordConsentDeclineAuditLog(
        appointmentInfo: AppointmentInfo,
        isProxyUser: Boolean,
        patientName: String,
        appointmentType: String
    ) {
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            appointmentInfo,
            isProxyUser,
            "_DECLINE_CONSENT_VIDEO_VISIT"
        )
        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                appointmentInfo,
                isProxyUser,
                patientName,
                " has declined consent to video visit. ",
                appointmentType
            )
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        // logFailure takes one more leading argument than logSuccess, passed here as an empty
        // string; the remaining arguments match the success calls.
        disposables.add(
            auditLoggerUseCase.logFailure(
                "",
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Takes no appointment argument: the formatter's prepareAppoinmentInfo() supplies the
     * appointment info, and the detail builder gets the session user's name rather than a name
     * from the caller.
     */
    fun recordExitVideoVisitNowAuditLog(isProxyUser: Boolean) {
        val currentAppointmentInfo = AppointmentAuditFormatter.prepareAppoinmentInfo()
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            currentAppointmentInfo,
            isProxyUser,
            "_EXITS_VIDEO_VISIT_NOW"
        )
        // The name is read from the current KpSessionManager user through
        // buildFullNameForProxyLabel.
        val userName = KpSessionManager.getInstance().user.buildFullNameForProxyLabel()

        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                currentAppointmentInfo,
                isProxyUser,
                userName,
                " has exited Video Visit Now webview.",
                null
            )
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        disposables.add(
            auditLoggerUseCase.logSuccess(
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Mirrors recordExitVideoVisitNowAuditLog, with the launch suffix and message.
     */
    fun recordLaunchesVideoVisitNowAuditLog(isProxyUser: Boolean) {
        val currentAppointmentInfo = AppointmentAuditFormatter.prepareAppoinmentInfo()
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            currentAppointmentInfo,
            isProxyUser,
            "_LAUNCHES_VIDEO_VISIT_NOW"
        )
        val userName = KpSessionManager.getInstance().user.buildFullNameForProxyLabel()

        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                currentAppointmentInfo,
                isProxyUser,
                userName,
                " has launched Video Visit Now webview. ",
                null
            )
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        disposables.add(
            auditLoggerUseCase.logSuccess(
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Records nothing unless the type is a second-phase Zoom type per VideoVisitUtil or equals the
     * GROUP_SESSION enum name; that comparison is exact, so "GROUP_SESSION" records and
     * "group_session" does not. primaryCategory is passed before linkInfoName.
     */
    fun recordScreenViewAnalytics(linkInfoName: String, appointmentType: String, primaryCategory: String) {
        if (VideoVisitUtil.isSecondPhaseZoomType(appointmentType) || appointmentType == AppointmentType.GROUP_SESSION.name) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(primaryCategory, linkInfoName)
        }
    }

    /**
     * Uses the same appointment type filter as recordScreenViewAnalytics, so screen views and taps
     * are recorded for the same types.
     */
    fun recordTapAnalytics(linkInfoName: String, appointmentType: String) {
        if (VideoVisitUtil.isSecondPhaseZoomType(appointmentType) || appointmentType == AppointmentType.GROUP_SESSION.name) {
            analyticsManager.recordClickEvent(linkInfoName)
        }
    }

    /**
     * Video Visit Now variant of recordConsentAcceptAuditLog: own event suffix, same detail text,
     * and a null appointment type.
     */
    fun recordVideoVisitNowConsentAcceptAuditLog(
        appointmentInfo: AppointmentInfo,
        isProxyUser: Boolean,
        patientName: String
    ) {
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            appointmentInfo,
            isProxyUser,
            "_ACCEPT_CONSENT_VIDEO_VISIT_NOW"
        )
        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                appointmentInfo,
                isProxyUser,
                patientName,
                " has consented to video visit. ",
                null
            )
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        disposables.add(
            auditLoggerUseCase.logSuccess(
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Mirrors recordConsentDeclineAuditLog with the Video Visit Now suffix and a null appointment
     * type, and also goes through logFailure.
     */
    fun recordVideoVisitNowConsentDeclineAuditLog(
        appointmentInfo: AppointmentInfo,
        isProxyUser: Boolean,
        patientName: String
    ) {
        val auditLogEvent = AppointmentAuditFormatter.getUserTypeCode(
            appointmentInfo,
            isProxyUser,
            "_DECLINE_CONSENT_VIDEO_VISIT_NOW"
        )
        val auditLogAdditionalDetailsMessage =
            AppointmentAuditFormatter.buildAuditLogDetails(
                appointmentInfo,
                isProxyUser,
                patientName,
                " has declined consent to video visit. ",
                null
            )
        kaiserDeviceLog.d(
            TAG,
            "Audit Log $auditLogEvent $auditLogAdditionalDetailsMessage"
        )

        disposables.add(
            auditLoggerUseCase.logFailure(
                "",
                auditLogEvent,
                "Video Visit",
                "View Appointments",
                auditLogAdditionalDetailsMessage
            ).subscribe()
        )
    }

    /**
     * Overwrites both labels without any check; orEmpty turns null into an empty string, so (null,
     * "Decline") is stored as ("", "Decline").
     */
    fun setConsentButtonText(acceptButtonText: String?, declineButtonText: String?) {
        legalConsentViewState.value = LegalConsentViewState(
            acceptButtonText.orEmpty(),
            declineButtonText.orEmpty()
        )
    }
}
