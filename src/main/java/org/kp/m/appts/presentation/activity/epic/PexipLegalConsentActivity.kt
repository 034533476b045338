/*
 * Hosts the video-visit consent screen: accepting records analytics and an audit entry, then asks
 * a VideoVisitRegistrar to register the visit, while declining records the same kinds of entries
 * and leaves. The registrar reports back through the callback object, which hides the progress
 * dialog and either routes the VideoVisitConferenceDetails response to handleRegistrationResponse
 * or maps the error to a non-cancelable dialog. A successful response opens the zoomURL in an
 * external viewer for entitled group or second-phase appointments, or starts VideoVisitActivity
 * with the conference token otherwise. Every dialog's OK and every back or up action end in
 * exitConsent, which broadcasts a return to the dashboard for guests and finishes the activity for
 * members.
 */
package org.kp.m.appts.presentation.activity.epic

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import java.util.Date
import javax.inject.Inject
import org.json.JSONException
import org.kp.m.appts.R
import org.kp.m.appts.data.http.videovisit.VideoVisitRegistrar
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitConferenceDetails
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.epicvideovisit.view.VideoVisitActivity
import org.kp.m.appts.util.VideoVisitCache
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.appts.util.VideoVisitUtil.PexipErrorCode
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.ProgressDialogHandler
import org.kp.m.commons.util.DateFormatters
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback

class PexipLegalConsentActivity : EpicLegalConsentActivity() {

    @Inject
    lateinit var pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase

    /**
     * Assigned in onCreate; calling registerVideoVisit before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    lateinit var registerBrowserVisit: VideoVisitRegistrar

    /**
     * Each branch hides the progress dialog shown by registerVideoVisit before acting, so none of
     * them leaves the spinner over an error dialog or the next screen.
     */
    val callback = object : RequestCallback {
        override fun onKpErrorResponse(error: KpError) {
            kaiserDeviceLog.e(TAG, "Error code returned - ${error.errorCode}")
            ProgressDialogHandler.hideProgressDialog(kaiserDeviceLog)
            // The when is used as an expression so that exhaustive applies. Error codes outside
            // the five listed values, including ones fromString cannot match, fall to the general
            // error dialog.
            when (PexipErrorCode.fromString(error.errorCode)) {
                PexipErrorCode.UNABLE_TO_REGISTER_MEMBER, PexipErrorCode.UNABLE_TO_REGISTER_GUEST ->
                    showErrorDialog(
                        R.string.unable_to_register_header,
                        R.string.unable_to_register_message
                    )

                PexipErrorCode.INVITE_NOT_FOUND ->
                    showErrorDialog(
                        R.string.pexip_guest_invite_not_found_header,
                        R.string.pexip_guest_invite_not_found_message
                    )

                // Member and guest "ended" codes share one handler; showVideoVisitTimeEnded itself
                // decides whether to cache the appointment time.
                PexipErrorCode.MEMBER_VIDEO_VISIT_ENDED,
                PexipErrorCode.GUEST_VIDEO_VISIT_ENDED -> showVideoVisitTimeEnded()
                else -> showGeneralError()
            }.exhaustive
        }

        override fun onRequestFailed(error: HttpError) {
            kaiserDeviceLog.e(TAG, "Unable to call registration service $error")
            ProgressDialogHandler.hideProgressDialog(kaiserDeviceLog)
            showGeneralError()
        }

        override fun onRequestSucceeded(response: Any) {
            ProgressDialogHandler.hideProgressDialog(kaiserDeviceLog)
            handleRegistrationResponse(response)
        }
    }

    /**
     * Back is routed through exitConsent, so a guest gets the dashboard broadcast instead of only
     * a plain finish.
     */
    override fun onBackPressed() {
        exitConsent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so pexipNonProdEnvironmentUseCase is ready when
        // this method reads it.
        appointmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
        val environmentConfiguration = buildConfiguration.environmentConfiguration
        val environmentValue = pexipNonProdEnvironmentUseCase.fetchPexipEnvironmentValueOrDefault()
        val isSecondPhaseZoomType =
            VideoVisitUtil.isSecondPhaseZoomType(appointmentType)
        // The registrar captures appointmentInfo, guestUrl, isVideoVisitNow and the configuration
        // values as they stand at this point in onCreate.
        registerBrowserVisit = VideoVisitRegistrar(
            this,
            callback,
            appointmentInfo,
            guestUrl,
            isVideoVisitNow,
            environmentConfiguration,
            buildConfiguration,
            environmentValue,
            kaiserDeviceLog,
            isSecondPhaseZoomType
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            exitConsent()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Chooses between the video-visit-now audit and the regular consent audit, using the
     * isAcceptance flag for accept or decline.
     */
    fun recordConsentAudit(isAcceptance: Boolean) {
        if (isVideoVisitNow) {
            recordVideoVisitNowConsentAuditLog(isAcceptance)
        } else {
            recordConsentAuditLog(isAcceptance)
        }
    }

    fun exitConsent() {
        if (guestInvite) {
            returnToDashboardForGuestInvitee()
        } else {
            finish()
        }
    }

    @Throws(JSONException::class)
    fun acceptOrDeclineConsent(view: View) {
        // Both buttons are disabled first to stop a second tap from starting another registration.
        // Nothing in this class turns them back on, so after a failure the user leaves through the
        // error dialog's OK.
        disableButtons()
        when (view.id) {
            binding.acceptButton.id -> {
                recordTapAnalytics("appointments:detail:join-video:accept-conditions")
                recordConsentAudit(true)
                registerVideoVisit()
            }
            binding.declineButton.id -> {
                recordTapAnalytics("appointments:detail:join-video:decline-conditions")
                recordConsentAudit(false)
                exitConsent()
            }
        }
    }

    @Throws(JSONException::class)
    fun registerVideoVisit() {
        // The progress dialog stays up until one of the callback methods hides it.
        ProgressDialogHandler.showProgressDialog(this)
        registerBrowserVisit.registerVisit(appointmentType)
    }

    fun handleRegistrationResponse(responseObject: Any) {
        // The unchecked cast throws ClassCastException if the registrar reports success with any
        // other type.
        val registerBrowserVisitResponse = responseObject as VideoVisitConferenceDetails
        // The zoomURL is parsed even on the native path, where its string form is still passed on
        // to VideoVisitActivity.
        val uri: Uri = parseZoomUri(registerBrowserVisitResponse)

        val isGroupAppt: Boolean
        val isSecondPhaseZoomAppt: Boolean

        // Example: with isGroupVisitEntitled true and appointmentType "GROUP_SESSION", isGroupAppt
        // is true and the Zoom path runs. With isGroupVisitEntitled false, a second-phase type
        // opens Zoom only if isSecondPhaseZoomEntitled is true. Every other combination uses the
        // native path.
        isGroupAppt =
            isGroupVisitEntitled && (this.appointmentType == AppointmentType.GROUP_SESSION.name || VideoVisitUtil.isSecondPhaseZoomType(
                this.appointmentType
            ))
        isSecondPhaseZoomAppt =
            isSecondPhaseZoomEntitled && VideoVisitUtil.isSecondPhaseZoomType(this.appointmentType)

        if (isGroupAppt || isSecondPhaseZoomAppt) {
            kaiserDeviceLog.d(
                TAG,
                "Zoom url from response : ${registerBrowserVisitResponse.zoomURL}"
            )
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            recordZoomLaunchAudit()
        } else {
            kaiserDeviceLog.d(
                TAG,
                "Conference url from response : ${registerBrowserVisitResponse.conferenceURL}"
            )
            kaiserDeviceLog.d(
                TAG,
                "Expiration date/time from response : ${registerBrowserVisitResponse.tokenExpirationDateTime}"
            )

            val intent = VideoVisitActivity.buildIntentForVideoVisit(
                registerBrowserVisitResponse.conferenceToken,
                guestInvite, false, false, uri.toString()
            )
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing VideoVisitActivity in
            // the task instead of stacking another one on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            recordPexipLaunchAudit()
        }

        // Guests keep this activity on the stack and members finish it, on both launch paths.
        if (!guestInvite) {
            finish()
        }
    }

    /**
     * If Uri.parse throws ParseException, the URL is logged and the result is a Uri parsed from an
     * empty string rather than a thrown exception.
     */
    fun parseZoomUri(registerBrowserVisitResponse: VideoVisitConferenceDetails): Uri =
        try {
            Uri.parse(registerBrowserVisitResponse.zoomURL)
        } catch (e: ParseException) {
            kaiserDeviceLog.e(TAG, "Error parsing zoom url:${registerBrowserVisitResponse.zoomURL}")
            Uri.parse("")
        }

    /**
     * Guest appointment info is rebuilt before auditing, so guest audits carry the synthetic data
     * set up in initGuestAppointmentInfo.
     */
    fun recordZoomLaunchAudit() {
        initGuestAppointmentInfo()
        viewModel.recordAcceptLaunchZoomAuditLog(
            appointmentInfo,
            guestInvite,
            patientName,
            appointmentType
        )
    }

    fun recordPexipLaunchAudit() {
        initGuestAppointmentInfo()
        viewModel.recordAcceptLaunchPexipNativeAuditLog(appointmentInfo, guestInvite, patientName)
    }

    fun returnToDashboardForGuestInvitee() {
        kaiserDeviceLog.d(TAG, "returnToDashboardForGuestInvitee()")
        sendBroadcast(VideoVisitUtil.buildIntentToReturnToDashboard())
    }

    /**
     * For guests, this replaces appointmentInfo with a fresh object stamped with the current time,
     * the session user's region and the user's guid as relationship id. Members keep the
     * appointmentInfo they already had.
     */
    fun initGuestAppointmentInfo() {
        if (guestInvite) {
            appointmentInfo = AppointmentInfo()
            appointmentInfo.appointmentDateTime =
                DateFormatters.getInputFormatterNCAL().format(Date())
            appointmentInfo.setAppointmentRegion(KpSessionManager.getInstance().user.region)
            appointmentInfo.setRelationshipId(KpSessionManager.getInstance().user.guid)
        }
    }

    fun showErrorDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int
    ) {
        // Only an OK button is given text; its listener leads to exitConsent.
        val alertDialog = DialogUtils.createAlertDialog(
            this,
            org.kp.m.core.R.color.text_inky,
            getString(titleId),
            getString(messageId),
            getString(org.kp.m.commons.R.string.ok),
            "",
            "",
            leaveDialogClickListener()
        )
        // Without this, a back press or outside tap could dismiss the dialog and leave the user on
        // a screen with disabled buttons.
        setDialogNotCancelable(alertDialog)
        alertDialog.show()
    }

    fun showGeneralError() =
        showErrorDialog(
            org.kp.m.commons.R.string.general_service_error,
            R.string.pexip_system_error
        )

    fun showVideoVisitTimeEnded() {
        // Only member visits cache the appointment date and time, because a guest's
        // appointmentInfo holds no real appointment time.
        if (!guestInvite) {
            VideoVisitCache.addApptDateTimeToCache(appointmentInfo.appointmentDateTime)
        }
        createConsentDialog(
            R.string.video_visit_time_end_title, R.string.video_visit_time_end_msg,
            org.kp.m.widget.R.string.button_ok, null, leaveDialogClickListener()
        ).show()
    }

    fun createConsentDialog(
        @StringRes titleId: Int, @StringRes messageId: Int, @StringRes positiveButtonTextId: Int,
        @StringRes negativeButtonTextId: Int?, clickListener: DialogInterface.OnClickListener
    ): Dialog {
        // A null negativeButtonTextId yields a null negative label, which showVideoVisitTimeEnded
        // relies on to get a single-button dialog.
        val negativeButtonText = if (negativeButtonTextId != null) getString(negativeButtonTextId) else null
        val dialog = DialogUtils.createAlertDialog(
            this, org.kp.m.core.R.color.text_inky, getString(titleId),
            getString(messageId), getString(positiveButtonTextId), negativeButtonText, "", clickListener
        )
        setDialogNotCancelable(dialog)
        return dialog
    }

    fun setDialogNotCancelable(dialog: AlertDialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    fun disableButtons() {
        binding.acceptButton.isEnabled = false
        binding.declineButton.isEnabled = false
    }

    /**
     * Each call builds a new listener, and any button that triggers it calls exitConsent.
     */
    fun leaveDialogClickListener(): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ -> exitConsent() }

    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchVideoVisitNowConsent> {

        private const val TAG = "Appointments:PexipLegalConsentActivity"

        /**
         * Opens this activity in video-visit-now mode by passing the user name and appointment
         * info from the navigation key, with the video-visit-now extra set to true.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchVideoVisitNowConsent,
            integer: Int?
        ) {
            val intent = Intent(context, PexipLegalConsentActivity::class.java)
            intent.putExtra("name", key.userName)
            intent.putExtra("appointmentInfo", key.appointmentInfo)
            intent.putExtra("kp.intent.data.is.video.visit.now", true)
            context.startActivity(intent)
        }
    }
}
