package org.kp.consumer.android.ivvsharedlibrary.features

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer
import kotlin.properties.Delegates

// This file is an excerpt of a larger class. It holds the waiting-room and bandwidth handling,
// call teardown, dialog display, view visibility toggles and the companion factory.
// Members used here and declared elsewhere in the class:
//   public VideoFragment()
//   fun startFadeOutTimer(delayMillis: Long, handler: Handler)
//   fun showWaitingRoom(fragment: Fragment?)
//   fun enterPresentationMode()
//   fun showProgressBar()
//   fun leaveConference()
class VideoFragment : VideoCallFragment(), PeerConnectionClient.PeerConnectionEvents, VisitCallback {

    private var isAudioEnabled: Boolean = false
    private lateinit var logTag: String

    private lateinit var handler: Handler
    private var bandwidthHandler: Handler? = null
    private lateinit var bandwidthHandler2: Handler
    private var alertDialog: AlertDialog? = null

    private var isControlsVisible: Boolean = false
    private var isPresentationMode: Boolean = false
    private var isBandwidthVisible: Boolean = false
    private var bandwidthDismissDelay: Long by Delegates.notNull()
    private lateinit var dismissBandwidthRunnable: Runnable
    lateinit var eglBase: EglBase
    private var webRtcClient: PeerConnectionClient? = null

    private lateinit var viewModel: ConferenceViewModel
    private lateinit var participantViewModel: ParticipantsViewModel
    private lateinit var appAudioManager: AppAudioManager
    private lateinit var activity: Activity
    private var connected = false
    private var fullscreenPending = false
    private var pendingActionVerify = false
    private var callEndedHandled = false
    private var callCount: Int = 0

    fun showWaitingFragment() {
        Logger2.info({ "showwaitingfragment" })
        // The waiting room is portrait only. Local media is muted and the video source stopped
        // before the full-screen view is hidden, so nothing is sent or shown while waiting.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        appAudioManager.muteAll()
        webRtcClient?.stopVideoSource()

        requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).visibility =
            View.INVISIBLE
        disableAudio()

        val waitingFragment = childFragmentManager.findFragmentByTag(waitingRoomTag)
        if (participantViewModel.participantList.isNotEmpty()) {
            if (viewModel.getProviderHasJoined()) {
                val workfragment =
                    requireView().findViewById<View>(R.id.work_fragment_layout) as FrameLayout
                if (workfragment.visibility == View.GONE) {
                    // Any earlier dialog is dismissed first so that alertDialog only ever holds
                    // the one now on screen.
                    alertDialog?.dismiss()
                    alertDialog = DialogHelper.showOkDialog(
                        requireContext(),
                        resources.getString(R.string.kp_unable_to_acquire_host_title),
                        resources.getString(R.string.kp_unable_to_acquire_host),
                        false,
                        object : DialogHelper.ConfirmListener {
                            override fun onYesClicked() {
                                fullscreenPending = false
                                showWaitingRoom(waitingFragment)
                            }
                        })
                    // fullscreenPending stays true until the user confirms the dialog. The early
                    // return keeps the chair check below from opening the waiting room while the
                    // dialog is still up.
                    fullscreenPending = true
                    return
                }
            }
            // The check gets a copy of the participant list, not the list itself.
            if (participantViewModel.doesChairExits(participantViewModel.participantList.toMutableList())) {
                showWaitingRoom(waitingFragment)
            }
        }
    }

    fun startDismissBandwidthHandler() {
        // Nothing is posted when bandwidthHandler is null. bandwidthDismissDelay is a notNull
        // delegate, so reading it before it is assigned throws IllegalStateException.
        bandwidthHandler?.postDelayed(dismissBandwidthRunnable, bandwidthDismissDelay)
        viewModel.setBandwidthHandlerActive(true)
    }

    private var sendBandwidthHandler: Handler? = null
    private lateinit var sendBandwidthRunnable: Runnable

    fun startSendBandwidthHandler() {

        // The configured duration is in seconds and is turned into milliseconds here, so 5 becomes
        // 5000L. If any link in the chain is null, the result is null.
        val delay = viewModel.conferenceResponse?.webConfig?.httpConfig?.packetLoss?.alertDisaplyDuration?.times(1000L)

        if (delay != null) {
            // When sendBandwidthHandler is null, the runnable is silently not scheduled.
            sendBandwidthHandler?.postDelayed(sendBandwidthRunnable, delay)
        } else {
            Logger2.error({ "alertDisplayDuration is null" })
        }
    }

    fun stopBandwidthView() {
        // This undoes startDismissBandwidthHandler, and the view model flag is cleared to match.
        bandwidthHandler?.removeCallbacks(dismissBandwidthRunnable)
        viewModel.setBandwidthHandlerActive(false)
    }

    fun stopSendBandwidthView() {
        sendBandwidthHandler?.removeCallbacks(sendBandwidthRunnable)
    }

    fun stopVideoCall(conferenceToken: String) {
        // The flag is set before either path runs, so the call end counts as handled even if
        // leaving fails.
        callEndedHandled = true
        // The server-side leave, with the host flag, runs only when connected with audio enabled.
        // Otherwise the fragment leaves locally.
        if (connected && isAudioEnabled) {
            showProgressBar()
            viewModel.leaveConference(
                conferenceToken,
                viewModel.isHost(participantViewModel.participantList),
                logTag
            )
        } else {
            // A null survey state is treated as not being inside the survey.
            if (viewModel.getInsideTheSurvey() != true) {
                leaveConference()
            }
        }
    }

    fun showSharingInProgressDialog() {
        // Asks the user whether to navigate to the shared content.
        DialogHelper.showOkCancelDialog(requireContext(),
            R.string.kp_video_sharing_in_progress,
            R.string.kp_navigate_to_shared_content,
            false,
            object : DialogHelper.ConfirmListener {
                override fun onYesClicked() {
                    // select the home tab
                    val button = view?.findViewById<RadioButton>(R.id.homeTab)
                    // The home tab is selected before presentation mode is entered.
                    button?.isChecked = true
                    enterPresentationMode()
                }
            })
    }

    // Sets the visibility of the video controls
    fun toggleVideoControls(visibility: Int) {
        val videoControls = view?.findViewById<LinearLayout>(R.id.videoControlsLayout)
        videoControls?.visibility = visibility

        // The orientation button is toggled only in presentation mode and is left untouched
        // otherwise.
        if (isPresentationMode) {
            val screenOrientation =
                view?.findViewById<ImageView>(R.id.presentation_screen_orientation)
            screenOrientation?.visibility = visibility
        }
    }

    fun clearHandlerMessages(handler: Handler) {
        // Only messages whose what is 0 are removed.
        handler.removeMessages(0)
    }

    fun userRequestedNewVideoVisit() {
        viewModel.newConferenceRequest()
    }

    fun releaseRefreshTokenService() {
        val refreshTokenService = viewModel.refreshTokenService
        if (refreshTokenService == null) {
            Logger2.error({ "getting service is null" })
            return
        }
        // The service is stopped and unbound only when its state is exactly 10.
        if (refreshTokenService.state == 10) {
            refreshTokenService.stopSelfWithId()
            try {
                // Unbind failures are logged and swallowed so that teardown carries on.
                activity.unbindService(viewModel.connection)
            } catch (e: Exception) {
                Logger2.error({ "getting service: $e" })
            }
        }
    }

    fun disableAudio() {
        webRtcClient?.setAudioEnabled(false)
    }

    fun disableVideo() {
        webRtcClient?.setVideoEnabled(false)
    }

    fun showFragmentTitle(title: Int) {
        val logoView = requireView().findViewById<ImageView>(R.id.logoView)
        logoView.visibility = View.GONE
        val fragmentTitle = requireView().findViewById<TextView>(R.id.fragment_title)
        fragmentTitle.visibility = View.VISIBLE
        val textTitle = requireView().findViewById<TextView>(R.id.fragment_title)
        // title is a string resource id, not literal text.
        textTitle.text = resources.getString(title)
    }

    // Reset video controls
    fun resetVideoControls() {
        // Controls are shown in both branches. The fade-out timer restarts only when audio and
        // video are both on. Pending messages are cleared first so timers never stack, and the
        // else branch also clears handler so the controls stay visible.
        if (requireView().findViewById<CheckBox>(R.id.audio).isChecked && requireView().findViewById<CheckBox>(
                R.id.video
            ).isChecked
        ) {
            toggleVideoControls(View.VISIBLE)
            bandwidthHandler2.removeMessages(0)
            startFadeOutTimer(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        } else {
            toggleVideoControls(View.VISIBLE)
            bandwidthHandler2.removeMessages(0)
            handler.removeMessages(0)
        }
    }

    companion object {
        val TAG: String = VideoFragment::class.java.simpleName
        lateinit var TOKEN_TAG: String
            private set
        var FADE_OUT_TIME_IN_MILLI_SECS: Long by Delegates.notNull()
            private set
        lateinit var PARTICIPANT_WAITLIST_CHECK: String
            private set
        lateinit var PARTICIPANTS_INTENT_DATA: String
            private set
        lateinit var CHAT_TAG: String
            private set
        lateinit var HELP_TAG: String
            private set
        lateinit var PARTICIPANTS_TAG: String
            private set
        private lateinit var waitingRoomTag: String
        lateinit var DIALOUT_TAG: String
            private set
        lateinit var CONTAINER_ID: String
            private set
        fun newInstance(token: String, containerId: Int): VideoFragment {
            val f = VideoFragment()
            val args = Bundle()
            // TOKEN_TAG and CONTAINER_ID are lateinit, so calling this before they are assigned
            // throws UninitializedPropertyAccessException.
            args.putString(TOKEN_TAG, token)
            args.putInt(CONTAINER_ID, containerId)
            f.arguments = args
            return f
        }
    }
}
