package org.kp.consumer.android.ivvsharedlibrary.features

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import org.kp.consumer.android.ivvsharedlibrary.Event
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.CameraEnumerationAndroid
import org.webrtc.EglBase
import org.webrtc.SessionDescription
import org.webrtc.VideoCapturer

class VideoFragment : VideoCallFragment(), PeerConnectionClient.PeerConnectionEvents, VisitCallback {
    private val logTag = "VideoFragment"
    private var isAudioEnabled = true
    private var callCount = 0
    private lateinit var activity: Activity
    private var isLandscape = false
    private var isPresentationMode = false
    private var isDisconnecting = false
    private lateinit var appAudioManager: AppAudioManager
    private var isControlsVisible = false
    private var isBandwidthVisible = true
    private var isSelfViewOpen = false
    private lateinit var viewModel: ConferenceViewModel
    private lateinit var participantViewModel : ParticipantsViewModel
    private var videoView: View? = null
    private var eglBase: EglBase? = null
    private var isRunning = false
    private var connected = false
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var captureFormat: CameraEnumerationAndroid.CaptureFormat? = null
    private var exitRequested = false
    private var sessionId: String? = null
    private var fullscreenPending = false
    private var webRtcClient: PeerConnectionClient? = null
    private var peerConnectionParameters: PeerConnectionClient.ConnectionParameters? = null
    private var alertDialog: AlertDialog? = null
    private var videoCapturer: VideoCapturer? = null
    private var sessionDescription: SessionDescription? = null
    private var audioMuted: Boolean = false
    private var conferenceJoined = false
    private var callId : String? = null
    var sessionIndex : Int? = null
    private var callStarted = false
    private var analyticsStarted: Boolean = false
    private var audioStarted: Boolean = false
    private var videoEnabled = true
    private var callEndedHandled = false
    var bandwidthHandler2 : Handler = Handler(Looper.getMainLooper())


    companion object {
        val ARG_SESSION_ID_KEY = "token"
        val IS_HOST_KEY = "isHost"
        val IS_ALREADY_LANDED_KEY = "isAlreadyLanded"
        // 1000 * 60 = 60000 ms.
        val DELAY_MS = (1000 * 60).toLong() //delay time of 1 minute
        // 1000 * 10 = 10000 ms, i.e. 10 seconds.
        val FADE_OUT_TIME_IN_MILLI_SECS: Long = 1000 * 10
        val PERMISSIONS_REQUEST_CODE = 1
        val CHAT_FRAGMENT_TAG = "chat"
        val HELP_TAG = "help"
        val PARTICIPANTS_TAG = "ParticipantsFragment"
        val waitingRoomTag = "WaitingRoomFragment"
        val DIALOUT_TAG = "dialout"
        val SURVEY_FRAGMENT_TAG = "fivestar"
        val TAG  = VideoFragment::class.java.simpleName
        val ARG_INDEX_KEY = "containerId"
        val helpFragmentTag = "help_answer"
        val PARTICIPANT_WAITLIST_CHECK = "paricipant_waitlist_check"
        val PARTICIPANTS_INTENT_DATA = "participants"
    }

    private val iceServers = arrayListOf<Any>()
    private val leaveConferenceListener = LeaveConferenceListener(this)
    /**
     * Updates the layout for landscape mode.
     * Adjusts margins, positions, and visibility of UI elements specific to landscape orientation.
     */
    fun applyLandscapeLayout() {
        val landscapeTopMargin = resources.getDimensionPixelSize(R.dimen.landscape_self_view_top_margin)
        setTopMargin(requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame), landscapeTopMargin)
        val orientationImage = requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
        val layoutParamsVvwtSm = orientationImage.layoutParams as ConstraintLayout.LayoutParams
        // When constraint_parent isn't in the layout, the orientation button keeps its current
        // constraints, but the icon and chrome are still updated below.
        if(requireView().findViewById<ConstraintLayout>(R.id.constraint_parent) != null) {
            // In landscape the orientation button is anchored below the video controls. In
            // portrait it is anchored below the self-view frame instead.
            layoutParamsVvwtSm.topToBottom =
                requireView().findViewById<LinearLayout>(R.id.videoControlsLayout).id
            layoutParamsVvwtSm.bottomToBottom =
                requireView().findViewById<ConstraintLayout>(R.id.constraint_parent).id
            // The changed params are assigned back so the view requests a new layout with the new
            // constraints.
            requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
                .setLayoutParams(layoutParamsVvwtSm)
        }
        setMinimizeIconAndHideChrome()
    }

    /**
     * Updates the layout for portrait mode.
     * Adjusts margins, positions, and visibility of UI elements specific to portrait orientation.
     */
    fun applyPortraitLayout() {
        val portraitTopMargin = resources.getDimensionPixelSize(R.dimen.portrait_self_view_top_margin)
        setTopMargin(requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame), portraitTopMargin)
        val orientationImage = requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
        val layoutParamsVvwtSm = orientationImage.layoutParams as ConstraintLayout.LayoutParams
        if(requireView().findViewById<ConstraintLayout>(R.id.constraint_parent) != null) {

            layoutParamsVvwtSm.topToBottom =
                requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame).id
            layoutParamsVvwtSm.bottomToBottom =
                requireView().findViewById<ConstraintLayout>(R.id.constraint_parent).id
            requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
                .setLayoutParams(layoutParamsVvwtSm)
        }
        setFullscreenIconAndShowChrome()
    }

    /**
     * The handler passed in decides when the task runs. runOnUiThread then makes the visibility
     * change happen on the UI thread, whichever looper the handler uses.
     */
    fun scheduleHideVideoControls(delay: Long, handler: Handler) {
        handler.postDelayed({
            activity.runOnUiThread {
                toggleVideoControls(View.GONE)
            }
        }, delay)
    }
    /**
     * Changes the orientation button icon and hides UI elements for fullscreen mode.
     */
    fun setMinimizeIconAndHideChrome() {
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).background = ContextCompat.getDrawable(activity, R.drawable.minimize)
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).contentDescription = getString(R.string.kp_portrait_mode)
        requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout).visibility = View.GONE
        requireView().findViewById<RadioGroup>(R.id.tabs).visibility = View.GONE
    }

    /**
     * Changes the orientation button icon and shows UI elements for portrait mode.
     */
    fun setFullscreenIconAndShowChrome() {
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).background = ContextCompat.getDrawable(activity, R.drawable.fullscreen)
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).contentDescription = getString(R.string.kp_landscape_mode)
        requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout).visibility = View.VISIBLE
        requireView().findViewById<RadioGroup>(R.id.tabs).visibility = View.VISIBLE
    }

    /**
     * Performs cleanup related to ending a call.
     * Stops audio manager and calls cleanUpCall.
     */
    fun endCallCleanup() {
        // Removing the fragment is the last step, so audio, call and token cleanup all run while
        // the fragment is still in place.
        appAudioManager.stop()
        cleanUpCall()
        releaseRefreshTokenService()
        removeVideoFragment()
    }

    /**
     * Hides the circular progress indicator.
     */
    fun hideProgressCircular() {
        // Uses the nullable view, so nothing happens when no view exists. The requireView calls
        // elsewhere throw IllegalStateException in that case.
        val progressCircular = view?.findViewById<ProgressBar>(R.id.progressCircular)
            progressCircular?.visibility = View.GONE
    }

    /**
     * Sets the fullscreen orientation of the UI.
     * Sets visibility of the orientation button and sets the screen orientation.
     * @param isDisconnecting a boolean indicating whether the fragment is disconnecting.
     * @param bandwidthOrientation a boolean indicating the desired orientation (true for landscape, false for portrait).
     */
    private fun setFullscreenOrientation(isDisconnecting: Boolean, bandwidthOrientation: Boolean) {
        // The orientation button is shown only in presentation mode.
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).visibility =
            if (isPresentationMode) View.VISIBLE else View.GONE
        // Copies the parameter into the field of the same name.
        this.isDisconnecting = isDisconnecting

        if (bandwidthOrientation) {
            // SENSOR_LANDSCAPE still lets the sensor choose either landscape direction.
            // SENSOR_PORTRAIT does the same for portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            isLandscape = true
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            isLandscape = false
        }
    }

    /**
     * Waits 3000 ms in total and ticks every 1000 ms. Ticks only log; the participant list is
     * reloaded once, when the countdown finishes.
     */
    private val retryTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            Logger2.info({ "Participants refresh countdown tick" })
        }
        override fun onFinish() {
            Logger2.info({ "Participants refresh countdown finished" })
            participantViewModel.getParticipants()
        }
    }

    /**
     * Runs for 2 * 60 * 1000 = 120000 ms (2 minutes). On finish it closes any open alert and
     * leaves the conference, doing the same steps as thanksDialogListener.
     */
    private val sessionObserver = object : CountDownTimer(2 * 60*1000L, 1000) {
        override fun onFinish() {
            alertDialog?.dismiss()
            // These flags are set before leaveConference, so the values are already in place while
            // it runs.
            callEndedHandled = true
            exitRequested = false
            connected = false
            VideoAnalytics.logThankyouEvent()
            leaveConference()
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }


    val fullscreenVideoProxy = VideoCallFragment.VideoSinkProxy()
    val pipVideoProxy = VideoCallFragment.VideoSinkProxy()

    /**
     * ConcurrentLinkedQueue lets different threads add and poll without external locking.
     */
    private val participantsJoinedQueue: Queue<Any> = ConcurrentLinkedQueue<Any>()

    private val dialogCallback = object : DialogHelper.ConfirmListener {
        override fun onYesClicked() {
            endCallCleanup()
            setShouldHoldMessageNotDisplay(true)
            // If vvEventHandler is null, no error is reported; the cleanup above has still run.
            VideoVisitSessionController.vvEventHandler?.onError()
        }
    }

    val surveyPromptEvent = MutableLiveData<Event<Unit>>()
    private val thanksDialogListener = object : DialogHelper.ConfirmListener {
        override fun onYesClicked() {
            // Stops the 2-minute countdown so its onFinish doesn't run leaveConference a second
            // time after the user has already confirmed.
            sessionObserver.cancel()
            callEndedHandled = true
            exitRequested = false
            connected = false
            VideoAnalytics.logThankyouEvent()
            leaveConference()
        }
    }

    private var canExecute = true


    // Handles the participant waitlist check and refresh token error broadcasts.
    private val receiver = object : BroadcastReceiver() {
        // The two when blocks are independent, and each one matches a single action. An intent
        // with any other action, or a null intent, does nothing.
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                 PARTICIPANT_WAITLIST_CHECK -> {
                    val participantData = intent?.getStringExtra(PARTICIPANTS_INTENT_DATA)
                    // The TypeToken keeps the generic List type at runtime, so Gson reads the
                    // extra as a JSON array rather than a single object.
                    val listType = object : TypeToken<List<Any>>() {}.getType()
                    val participantsList: List<Any> = Gson().fromJson(participantData, listType)
                    onParticipantsChanged(participantsList)
                 }
            }

            when (intent?.action) {
                "refresh_error" -> {
                    // The refresh error's description is stored in callId before observers of
                    // surveyPromptEvent are notified.
                    callId = intent?.getStringExtra("error_desc")
                    surveyPromptEvent.postValue(Event(Unit))
                }
            }
        }
    }

    private val dismissBandwidthRunnable = object : Runnable {
        override fun run() {
            // The handler-active flag is cleared before the bandwidth notice is dismissed.
            viewModel.setBandwidthHandlerActive(false)
            viewModel.dismissBandwidthObservable()
        }
    }

    private var bandwidthHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The bandwidth notice is dismissed after 5000 ms.
     */
    private val bandwidthDismissDelay = 5000L // 5 seconds
    private var canShowNetworkWarning = true

    private val sendBandwidthRunnable = object : Runnable {
        override fun run() {
            setShouldSendBandwidthMessage(true)
        }
    }
    private var sendBandwidthHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Keyed by view id. A key may map to null.
     */
    private val cachedViews = HashMap<Int, View?>()
}
