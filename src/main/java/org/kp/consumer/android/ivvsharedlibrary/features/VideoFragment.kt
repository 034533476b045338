/*
 * Runs one video visit inside a fragment. On view creation it subscribes to the shared conference
 * and participant view models, registers a local broadcast receiver, builds a WebRTC peer
 * connection client and shows a waiting room. Participant lists arrive from the view model or from
 * broadcasts and pass through onParticipantsChanged, which swaps between the waiting room and the
 * live call and pauses or resumes media. The tabs swap child fragments for participants, chat and
 * help, while presentation mode and an orientation listener steer the requested screen
 * orientation. Many boolean flags (connected, exitRequested, callEndedHandled, conferenceJoined
 * and others) are shared by observers, timers and dialog listeners and gate how a call ends.
 * Ending goes through handleCallEnd, leaveConference or stopVideoCall, which reach endCallCleanup
 * or releaseCall to release renderers, the rendering context and the client; leaveConference then
 * notifies the host's event handler.
 */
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
import org.webrtc.VideoSink
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.kp.consumer.android.ivvsharedlibrary.features.visit.AccessibilityHelper
import org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom.WaitingRoomFragment
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.util.Logger
import org.kp.consumer.android.ivvsharedlibrary.util.PermissionChecker
import org.webrtc.Camera2Enumerator
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceViewRenderer
import androidx.fragment.app.FragmentActivity
import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse
import org.kp.consumer.android.ivvsharedlibrary.features.help.AnswerFragment
import org.kp.consumer.android.ivvsharedlibrary.model.PacketLoss
import org.kp.consumer.android.ivvsharedlibrary.util.Resolution
import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.kp.consumer.android.ivvsharedlibrary.features.chat.ChatFragment
import org.kp.consumer.android.ivvsharedlibrary.features.help.HelpFragment
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsFragment
import org.kp.consumer.android.ivvsharedlibrary.features.visit.AudioControlsUpdater
import org.kp.consumer.android.ivvsharedlibrary.util.Role
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.util.TypedValue
import android.view.OrientationEventListener
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.ParticipantAnnouncementEvent
import org.kp.consumer.android.ivvsharedlibrary.model.ParticipantsRequestOptions
import org.kp.consumer.android.ivvsharedlibrary.util.ConnectionLiveData
import org.kp.consumer.android.ivvsharedlibrary.util.ErrorMessageResolver
import android.annotation.TargetApi
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import org.kp.consumer.android.ivvsharedlibrary.databinding.ActivityVideoBinding
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.webrtc.IceCandidate
import org.webrtc.RendererCommon
import android.content.IntentFilter
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import org.kp.consumer.android.ivvsharedlibrary.features.survey.SurveyFragment
import kotlin.properties.Delegates


/**
 * Serves as the peer connection client's event listener and as its VisitCallback; startCall passes
 * this fragment twice when building the client. Most behaviour is driven by LiveData observers set
 * up in observeViewModels and by flags that several of those observers, timers and dialog
 * callbacks read and write.
 */
class VideoFragment : VideoCallFragment(), PeerConnectionClient.PeerConnectionEvents, VisitCallback {
    /**
     * Also the tag that removeVideoFragment searches for in the activity's fragment manager, and
     * the origin value stopVideoCall passes to viewModel.leaveConference.
     */
    val logTag = "VideoFragment"

    /**
     * Read only by stopVideoCall, where it must be true, together with connected, for the leave to
     * go through the view model rather than straight to leaveConference.
     */
    private var isAudioEnabled = true

    /**
     * Counts participant-fetch retries after errors. The errorMesssage observer retries only while
     * this is below 3, and onParticipantsChanged resets it to 0 whenever a non-empty list arrives.
     */
    private var callCount = 0

    /**
     * Assigned in onAttach by casting the context. Every method that sets orientation, shows
     * dialogs or toasts, or touches the window reads it, so none of them may run before the
     * fragment is attached.
     */
    private lateinit var activity: Activity

    /**
     * Written by setFullscreenOrientation and onConfigurationChanged. updateTopBarVisibility hides
     * the tabs and top bar while it is true, and applyPresentationMode uses it to pick the
     * landscape or portrait layout.
     */
    private var isLandscape = false

    /**
     * Set to true by applyPresentationMode. While true, onConfigurationChanged rebuilds the layout
     * for the new orientation, toggleVideoControls also toggles the orientation button, and
     * showVideoLayout leaves the requested orientation as it is.
     */
    private var isPresentationMode = false

    /**
     * Written by setFullscreenOrientation (true from the orientation button, false when sharing
     * ends) and cleared by enterPresentationMode.
     */
    private var isDisconnecting = false

    /**
     * Created in onCreate by startAudioManager. It is stopped by endCallCleanup, releaseCall and
     * onDestroyView, and muted or unmuted as the waiting room is shown or hidden.
     */
    private lateinit var appAudioManager: AppAudioManager

    /**
     * Set true on entering presentation mode and false whenever the participants, chat or help tab
     * is selected.
     */
    private var isControlsVisible = false

    /**
     * Set true by showVideoLayout. When a presentation ends, the requested orientation goes back
     * to unspecified only while this is true.
     */
    private var isBandwidthVisible = true

    /**
     * While false the self view frame sits at translationX 0; a chevron click slides it by 80% of
     * its width and sets this true, and the next click slides it back to 0.
     */
    private var isSelfViewOpen = false

    /**
     * Obtained in onCreateView from a ViewModelProvider scoped to the activity, so it is shared
     * with other fragments of the same activity and outlives this fragment's view. As a lateinit,
     * any read before onCreateView throws.
     */
    lateinit var viewModel: ConferenceViewModel

    /**
     * Activity-scoped like viewModel and fetched with the same factory in onCreateView; it holds
     * the participant list that most toasts and checks here read.
     */
    lateinit var participantViewModel : ParticipantsViewModel

    private var videoView: View? = null

    /**
     * Rendering context created in onCreate and used to initialise both renderers and to build the
     * client. releaseResources releases it and sets it to null, so a later startCall would build
     * no client because the eglBase?.let yields null.
     */
    private var eglBase: EglBase? = null

    /**
     * Read only here: whenever it is false, onParticipantsChanged and enableMediaAfterDelay may
     * start the client's video source.
     */
    var isRunning = false

    /**
     * Set true at the start of startCall and false when a call end is handled. It gates the pause
     * message and video shutdown in onStop, media resumption in enableMediaAfterDelay, the TAG
     * branch of leaveConferenceEvent and the server-side leave in stopVideoCall.
     */
    var connected = false

    /**
     * Main-looper handler for the first automatic hide of the video controls, posted after
     * DELAY_MS from onViewCreated and initViews. Tab switches and resetVideoControls clear its
     * queue so that hide does not fire later.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Passed unchanged to createPeerConnectionParameters in startCall.
     */
    private var captureFormat: CameraEnumerationAndroid.CaptureFormat? = null

    /**
     * Set true by showThanksAlert. While true, the unstable-network snack, the expire dialog and
     * the callEnded handling are all suppressed; the thanks dialog's button and the two-minute
     * timer reset it to false as they leave.
     */
    private var exitRequested = false

    /**
     * Read from the arguments in onCreate under ARG_SESSION_ID_KEY. showWaitingRoom creates a new
     * waiting room only when it is non-null, and otherwise logs an error.
     */
    var sessionId: String? = null

    /**
     * Set when showWaitingFragment shows the unable-to-acquire-host dialog. It is cleared when
     * that dialog is confirmed, or when onParticipantsChanged sees the provider back, which then
     * dismisses the dialog and shows the fullscreen renderer again.
     */
    private var fullscreenPending = false

    /**
     * Built in startCall only when both connectionParam and eglBase are non-null, so every use in
     * this class goes through a safe call and does nothing when it is null.
     */
    var webRtcClient: PeerConnectionClient? = null

    private var peerConnectionParameters: PeerConnectionClient.PeerConnectionParameters? = null

    /**
     * The one slot for the alert currently shown. Each method that shows a dialog dismisses
     * whatever this holds before storing the new one, so only the latest dialog is tracked.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Created in startCall from a Camera2 enumerator and handed to createPeerConnection.
     */
    private var videoCapturer: VideoCapturer? = null

    /**
     * Stored by onCallRequest before the request is sent; cleanUpCall sets it back to null.
     */
    private var sessionDescription: SessionDescription? = null

    /**
     * While true, neither onParticipantsChanged nor enableMediaAfterDelay turns the client's audio
     * on.
     */
    var audioMuted: Boolean = false

    /**
     * Set true by joinConferenceEvent and false by onIceConnected. While true, the callEnded
     * observer ignores end events.
     */
    private var conferenceJoined = false

    /**
     * Holds the error_desc text from a refresh_error broadcast; showExpireDialog shows it as the
     * dialog message and logs an error when it is null. cleanUpCall clears it.
     */
    private var callId : String? = null

    /**
     * Read from the arguments in onCreate under ARG_INDEX_KEY. It is null only when there are no
     * arguments, since Bundle.getInt returns 0 for a missing key; showWaitingRoom needs it
     * non-null.
     */
    var sessionIndex : Int? = null

    /**
     * Passed to WaitingRoomFragment.newInstance and then set true, so the first waiting room is
     * created with false and every later one with true.
     */
    private var callStarted = false

    /**
     * Makes the setupVV observer record the crash-reporting appointment id only once, on the first
     * event that arrives with a conference response.
     */
    private var analyticsStarted: Boolean = false

    /**
     * Set true when enableMediaAfterDelay turns audio on. The audio checkbox's click listener
     * sends a mute message while it is false and an unmute message while it is true.
     */
    var audioStarted: Boolean = false

    /**
     * onStop and hideWaitingFragment set it false; enableMediaAfterDelay then restarts and enables
     * video only while it is false and isRunning is false, setting it back to true.
     */
    var videoEnabled = true

    /**
     * Once true, the callEnded observer ignores further end events. It is set by stopVideoCall, by
     * the thanks dialog listener and when the two-minute timer finishes.
     */
    var callEndedHandled = false

    /**
     * Second main-looper handler, used only for the 10-second hide after taps on the video.
     * Keeping it apart from handler lets a tap reset its own timer without dropping the first
     * scheduled hide, and the reverse.
     */
    var bandwidthHandler2 : Handler = Handler(Looper.getMainLooper())

    /**
     * Given to createPeerConnection as its second argument; onCreate adds fullscreenVideoProxy as
     * its entry.
     */
    private val iceServers = arrayListOf<VideoSink?>()

    val leaveConferenceListener = LeaveConferenceListener(this)

    /**
     * Updates the layout for landscape mode.
     * Adjusts margins, positions, and visibility of UI elements specific to landscape orientation.
     */
    fun applyLandscapeLayout() {
        // Pulls the self view frame up by the landscape margin and re-anchors the orientation
        // button below the controls row.
        val landscapeTopMargin = resources.getDimensionPixelSize(R.dimen.landscape_self_view_top_margin)
        setTopMargin(requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame), landscapeTopMargin)
        val orientationImage = requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
        val layoutParamsVvwtSm = orientationImage.layoutParams as ConstraintLayout.LayoutParams
        // The constraint changes happen only when constraint_parent is found in the inflated
        // layout; the margin and the chrome change apply in either case.
        if(requireView().findViewById<ConstraintLayout>(R.id.constraint_parent) != null) {
            layoutParamsVvwtSm.topToBottom =
                requireView().findViewById<LinearLayout>(R.id.videoControlsLayout).id
            layoutParamsVvwtSm.bottomToBottom =
                requireView().findViewById<ConstraintLayout>(R.id.constraint_parent).id
            requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
                .setLayoutParams(layoutParamsVvwtSm)
        }
        // Landscape presentation shows only the video, so the button turns into a minimize icon
        // and the top bar and tabs are hidden.
        setMinimizeIconAndHideChrome()
    }

    /**
     * Updates the layout for portrait mode.
     * Adjusts margins, positions, and visibility of UI elements specific to portrait orientation.
     */
    fun applyPortraitLayout() {
        // Mirror of applyLandscapeLayout using the portrait margin.
        val portraitTopMargin = resources.getDimensionPixelSize(R.dimen.portrait_self_view_top_margin)
        setTopMargin(requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame), portraitTopMargin)
        val orientationImage = requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
        val layoutParamsVvwtSm = orientationImage.layoutParams as ConstraintLayout.LayoutParams
        if(requireView().findViewById<ConstraintLayout>(R.id.constraint_parent) != null) {

            // In portrait the orientation button is anchored below the self view frame instead of
            // below the controls row.
            layoutParamsVvwtSm.topToBottom =
                requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame).id
            layoutParamsVvwtSm.bottomToBottom =
                requireView().findViewById<ConstraintLayout>(R.id.constraint_parent).id
            requireView().findViewById<ImageView>(R.id.presentation_screen_orientation)
                .setLayoutParams(layoutParamsVvwtSm)
        }
        // Restores the fullscreen icon, top bar and tabs that landscape hid.
        setFullscreenIconAndShowChrome()
    }

    /**
     * Takes the handler as a parameter so each caller posts to the queue it later clears: handler
     * for the first one-minute hide, bandwidthHandler2 for the 10-second hide after taps. Both are
     * on the main looper, so runOnUiThread runs the hide straight away inside the posted runnable.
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
        // The button now offers the way back, so its description names portrait mode.
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).background = ContextCompat.getDrawable(activity, R.drawable.minimize)
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).contentDescription = getString(R.string.kp_portrait_mode)
        requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout).visibility = View.GONE
        requireView().findViewById<RadioGroup>(R.id.tabs).visibility = View.GONE
    }

    /**
     * Changes the orientation button icon and shows UI elements for portrait mode.
     */
    fun setFullscreenIconAndShowChrome() {
        // The button now offers going fullscreen, so its description names landscape mode.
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
        // Runs in this order: audio stops, cleanUpCall releases renderers, client and receiver,
        // the token service is released, and the fragment removal is committed last. cleanUpCall
        // calls requireView, so it must run while the view still exists.
        appAudioManager.stop()
        cleanUpCall()
        releaseRefreshTokenService()
        removeVideoFragment()
    }

    /**
     * Hides the circular progress indicator.
     */
    fun hideProgressCircular() {
        // Uses view?, so it does nothing once the view is gone; closeDialogs depends on this.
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
        // The orientation button stays visible only in presentation mode. For example, a tap on
        // the button while SENSOR_LANDSCAPE is requested arrives as (true, false) and requests
        // sensor portrait, clearing isLandscape.
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).visibility =
            if (isPresentationMode) View.VISIBLE else View.GONE
        this.isDisconnecting = isDisconnecting

        if (bandwidthOrientation) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            isLandscape = true
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            isLandscape = false
        }
    }

    /**
     * Counts down 3 seconds in 1-second ticks and fetches participants when it finishes. The same
     * object is reused, so the error observer cancels it before starting it again, which restarts
     * the full 3 seconds.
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
     * Runs for 2 * 60 * 1000 = 120000 ms and is started by showThanksAlert. If the thanks dialog
     * is not confirmed within those two minutes, onFinish dismisses it and performs the same exit
     * steps as thanksDialogListener.
     */
    private val sessionObserver = object : CountDownTimer(2 * 60*1000L, 1000) {
        override fun onFinish() {
            alertDialog?.dismiss()
            callEndedHandled = true
            exitRequested = false
            connected = false
            VideoAnalytics.logThankyouEvent()
            leaveConference()
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    /**
     * onCreateView points it at the fullscreen renderer, and onCreate puts it into the list passed
     * to createPeerConnection.
     */
    val fullscreenVideoProxy = VideoCallFragment.VideoSinkProxy()

    /**
     * Handed to createPeerConnection as its first sink; onCreateView points it at the mirrored
     * picture-in-picture renderer.
     */
    val pipVideoProxy = VideoCallFragment.VideoSinkProxy()

    private val participantsJoinedQueue: Queue<Any> = ConcurrentLinkedQueue<Any>()

    /**
     * Shared by the error, permission-denied and expire dialogs. Confirming ends the call, sets
     * shouldHoldMessageNotDisplay so a following onStop sends no pause message, and reports an
     * error to the host.
     */
    private val dialogCallback = object : DialogHelper.ConfirmListener {
        override fun onYesClicked() {
            endCallCleanup()
            shouldHoldMessageNotDisplay = true
            VideoVisitSessionController.vvEventHandler?.onError()
        }
    }

    /**
     * Posted by the refresh_error broadcast; its observer shows the expire dialog unless an exit
     * was requested or the survey is open.
     */
    val surveyPromptEvent = MutableLiveData<Event<Unit>>()

    /**
     * Used by the thanks dialog: it cancels the two-minute timer first so onFinish cannot run the
     * same exit a second time, then leaves the conference.
     */
    private val thanksDialogListener = object : DialogHelper.ConfirmListener {
        override fun onYesClicked() {
            sessionObserver.cancel()
            callEndedHandled = true
            exitRequested = false
            connected = false
            VideoAnalytics.logThankyouEvent()
            leaveConference()
        }
    }

    /**
     * Gate for enableMediaAfterDelay: it is false for 3 seconds after each run, so calls in that
     * window do nothing.
     */
    private var canExecute = true

    // Handles the participant waitlist check and refresh token error broadcasts.
    private val receiver = object : BroadcastReceiver() {
        // Both when blocks run on every broadcast; an intent matches at most one of the two
        // actions.
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                 PARTICIPANT_WAITLIST_CHECK -> {
                    val participantData = intent?.getStringExtra(PARTICIPANTS_INTENT_DATA)
                    // A TypeToken keeps the List<Participant> element type, which a plain class
                    // literal would lose to erasure, so Gson builds Participant objects.
                    val listType = object : TypeToken<List<Participant>>() {}.getType()
                    val participantsList: List<Participant> = Gson().fromJson(participantData, listType)
                    onParticipantsChanged(participantsList)
                 }
            }

            when (intent?.action) {
                "refresh_error" -> {
                    // The error text is kept in callId, and the posted event leads to
                    // showExpireDialog, which shows it.
                    callId = intent?.getStringExtra("error_desc")
                    surveyPromptEvent.postValue(Event(Unit))
                }
            }
        }
    }

    /**
     * Clears the active flag and asks the view model to dismiss; the onDismissBandwidthObservable
     * observer then hides networkLowTvOthers.
     */
    private val dismissBandwidthRunnable = object : Runnable {
        override fun run() {
            viewModel.bandwidthHandlerActive = false
            viewModel.dismissBandwidthObservable()
        }
    }

    /**
     * Queue for dismissBandwidthRunnable, used by the start, restart and stop methods for the
     * bandwidth notice.
     */
    private var bandwidthHandler: Handler = Handler(Looper.getMainLooper())

    private val bandwidthDismissDelay = 5000L // 5 seconds

    /**
     * Set false after the first unstable-network snack and not set back anywhere here, so that
     * warning appears at most once per fragment instance.
     */
    private var canShowNetworkWarning = true

    /**
     * Run after the configured alert display duration; it only sets shouldSendBandwidthMessage.
     */
    private val sendBandwidthRunnable = object : Runnable {
        override fun run() {
            shouldSendBandwidthMessage = true
        }
    }

    private var sendBandwidthHandler: Handler = Handler(Looper.getMainLooper())

    private val cachedViews = HashMap<Int, View?>()

    fun setupSelfView() {
        // show self view frame
        val selfViewChevron = requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame)
        selfViewChevron.visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_self_view_chevron).setOnClickListener {
            Logger.step({ "Self view chevron clicked" })
            // move the self view open close depending on it status
            val endValue = if (isSelfViewOpen) {
                0f
            } else {
                // Example: a frame 400 px wide slides to translationX 320, leaving 80 px in view.
                requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame).width * .80f
            }
            val viewAnimator =
                ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame), "translationX", endValue)
            viewAnimator.duration = 500
            viewAnimator.addListener(object : AnimatorListenerAdapter() {
                // start() returns before this runs, so isSelfViewOpen has already been flipped
                // when the icon and description are chosen; focus goes back to the chevron for
                // accessibility.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    requireView().findViewById<Button>(R.id.btn_self_view_chevron).apply {
                        requestFocus()
                        if (isSelfViewOpen) {
                            // self view is open
                            requireView().findViewById<Button>(R.id.btn_self_view_chevron).apply {
                                setBackgroundResource(R.drawable.ic_self_view_chevron_open)
                                contentDescription = getString(R.string.kp_self_view_open)
                            }
                        } else {
                            // self view is closed
                            requireView().findViewById<Button>(R.id.btn_self_view_chevron).contentDescription = getString(R.string.kp_self_view_close)
                            setBackgroundResource(R.drawable.ic_self_view_chevron_close)
                        }
                    }
                }
            })
            viewAnimator.start()
            // The flag flips as soon as the animation starts, so a second tap during the 500 ms
            // targets the opposite end.
            isSelfViewOpen = !isSelfViewOpen
        }
    }

    fun startPeerConnection() {
        // Reached only once all permissions are granted, from startCall or from
        // onRequestPermissionsResult.
        webRtcClient?.createPeerConnection(pipVideoProxy, iceServers, videoCapturer, null)
    }

    /**
     * Toasts the name of the matching participant and, while the chat tab is checked, posts that
     * participant to the chat's left event. The result of deleteParticipant tells the
     * participantsEvent observer whether to fetch the list again.
     */
    fun removeParticipant(
        deletedParticipantUUID: String,
        updateParticipants: Boolean

    ): Boolean {
        val participants = participantViewModel.participantList
        participants?.forEach { participant ->
            if (participant.uuid == deletedParticipantUUID) {
                showToast(getString(R.string.kp_vv_left, participant.name))
                if (requireView().findViewById<RadioButton>(R.id.chatTab).isChecked) {
                    viewModel._partipantLeftChat.postValue(Event(participant))
                }
            }
        }
        return participantViewModel.deleteParticipant(deletedParticipantUUID)
    }

    fun showPermissionDeniedDialog() {
        // Any earlier alert is dismissed first; confirming this one goes through dialogCallback
        // and ends the call.
        alertDialog?.dismiss()
        VideoAnalytics.logMediaDeniedEvent()
        val title = getString(R.string.kp_access_denied)
        val message = getString(R.string.kp_enable_camera_and_or_audio_access)
        alertDialog = DialogHelper.showOkDialog(activity, title, message, false, dialogCallback)
    }

    fun cleanUpCall() {
        // Both renderers are released before the rendering context that they were initialised
        // with.
        requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).release()
        requireView().findViewById<SurfaceViewRenderer>(R.id.pip_video_view).release()

        viewModel.prlStopped = true
        // The rendering context is released before the client closes: the client's release, on its own thread, releases
        // it too and expects to find it released (after the close, this release could come second and throw).
        releaseResources()
        webRtcClient?.close()
        sessionDescription = null
        callId = null

        // if back button clicked when permission denied dialog is showing, prevent WindowLeaked
        alertDialog?.dismiss()
        // Undoes the registration made in onViewCreated.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
    }

    /**
     * Returns to the home layout: the orientation is unlocked unless a presentation is shown, the
     * child containers and the title widgets are hidden, and the logo and video accessibility come
     * back.
     */
    fun showVideoLayout() {
        if (!isPresentationMode) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        isBandwidthVisible = true
        requireView().findViewById<ImageView>(R.id.logoView).visibility = View.VISIBLE
        hideViewVisibility(
            requireView().findViewById<FrameLayout>(R.id.participants_fragment),
            requireView().findViewById<FrameLayout>(R.id.chat_fragment),
            requireView().findViewById<FrameLayout>(R.id.help_fragment),
            requireView().findViewById<TextView>(R.id.reset),
            requireView().findViewById<ImageView>(R.id.add_participants),
            requireView().findViewById<ImageView>(R.id.fragment_back_button),
            requireView().findViewById<TextView>(R.id.fragment_title)
        )
        showViewVisibility(requireView().findViewById<ImageView>(R.id.logoView))
        AccessibilityHelper.setAccessibilityForVideoViews(view, true)
        // RadioGroup.check fires the tabs listener only when the checked id changes, so when the
        // home tab is already checked the listener, which calls this method, does not run again.
        requireView().findViewById<RadioGroup>(R.id.tabs).check(R.id.homeTab)
    }

    /**
     * Closes the audio device chooser and makes the tabs, video views and top bar reachable by
     * accessibility again.
     */
    fun setupVideoAccessibility() {
        requireView().findViewById<View>(R.id.audio_content_layout).visibility = View.GONE
        AccessibilityHelper.setAccessibilityForTabs(view, true)
        AccessibilityHelper.setAccessibilityForVideoViews(view, true)
        requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout)
            .importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Marks the fragment connected, creates the camera capturer and parameters, builds the client
     * at the resolution from initalCallBandwidth and its factory, and then starts the peer
     * connection if permissions allow.
     */
    fun startCall() {
        connected = true
        val enumerator = Camera2Enumerator(context)
        videoCapturer = createCameraCapturer(enumerator)

        connectionParam = createPeerConnectionParameters(captureFormat)

        // The error is logged only when connectionParam is null; when eglBase is null,
        // webRtcClient just becomes null.
        connectionParam?.let { params ->
            webRtcClient = eglBase?.let { base ->
                PeerConnectionClient(activity, base, params, this, this)
            }
        } ?: Logger.error({ "No Connection Param is available" })

        webRtcClient?.setBFFResolution(initalCallBandwidth)
        val options = PeerConnectionFactory.Options()
        webRtcClient?.createPeerConnectionFactory(options)

        val missingPermissions = PermissionChecker.missingPermissionsList(activity)
        // With anything missing the request goes to the system, and onRequestPermissionsResult
        // continues with request code PERMISSIONS_REQUEST_CODE.
        if (missingPermissions.isEmpty()) {
            trackCameraPermissionInBlueTriangle(true)
            trackAudioPermissionInBlueTriangle(true)
            startPeerConnection()
        } else {
            requestPermissions(missingPermissions, PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * Shows the skip button, moves accessibility focus to it when accessibility is on, and binds
     * SurveyButtonClickListener to it.
     */
    fun setupSkipSurvey() {
        view?.findViewById<Button>(R.id.skip_survey)?.visibility = View.VISIBLE

        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            requireView().findViewById<Button>(R.id.skip_survey).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        view?.findViewById<Button>(R.id.skip_survey)?.setOnClickListener(SurveyButtonClickListener(this))
    }

    /**
     * Without an existing fragment, a new waiting room replaces the work container, but only when
     * sessionId and sessionIndex are both set. An existing fragment is reused: its navigation flag
     * is reset, the waiting top bar shown and its camera reopened.
     */
    fun showWaitingRoom(fragment: Fragment?) {
        viewModel.isWaitingRoomVisible = true
        requireView().findViewById<FrameLayout>(R.id.work_fragment_layout).visibility = View.VISIBLE

        val token = sessionId
        // A non-null fragment comes from findFragmentByTag(waitingRoomTag) in showWaitingFragment
        // and is cast to WaitingRoomFragment.
        if (fragment == null) {
            if (token != null) {
                val callIndex = sessionIndex
                if (callIndex != null) {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.work_fragment_layout,
                            WaitingRoomFragment.newInstance(token, callIndex, callStarted),
                            waitingRoomTag
                        )
                        .commit()
                    callStarted = true
                }
            } else {
                Logger.error({ "No token is available" })
            }
        } else {
            (fragment as WaitingRoomFragment).hasNavigated = false
            view?.findViewById<AppBarLayout>(R.id.waiting_topbar_layout)?.visibility = View.VISIBLE
            fragment.openCamera()
        }
    }

    /**
     * Called for every fresh participant list. It resumes media when a chair is present with at
     * least one other participant after the provider had already joined, chooses between the
     * waiting room and the call unless the survey is open, and then announces queued joiners.
     */
    fun onParticipantsChanged(participants: List<Participant>) {
        if (participants.isNotEmpty()) callCount = 0

        if (participantViewModel.doesChairExits(participants)) {
            // Example: the first list containing a chair finds providerHasJoined false, so this
            // block is skipped and only the flag below is set; media then resumes through
            // hideWaitingFragment. A later list of chair plus patient (size 2) runs the block.
            if (participants.size > 1 && viewModel.providerHasJoined) {
                if (fullscreenPending) {
                    alertDialog?.dismiss()
                    requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).visibility = View.VISIBLE
                    fullscreenPending = false
                }
                if (!isRunning) webRtcClient?.startVideoSource()

                if (!audioMuted) webRtcClient?.setAudioEnabled(true)

                appAudioManager.unMuteAll()
                webRtcClient?.startTimer()
            }
            // Set after the check above, so the resume block runs only from the second list that
            // contains a chair onward.
            viewModel.providerHasJoined = true
        }

        if (!participantViewModel.doesChairExits(participants) && !viewModel.insideTheSurvey) {
            showWaitingFragment()
        } else if (participantViewModel.doesChairExits(participants) && !viewModel.insideTheSurvey) {
            hideWaitingFragment()
        }

        // Each pass polls the head of the queue and toasts a joined message when the UUID resolves
        // to a user in the current list; a UUID that does not resolve is dropped without a toast.
        if (participantsUUIDJoinedQueue.isNotEmpty()) {
            participantsUUIDJoinedQueue.forEach {
                val participant = participantsUUIDJoinedQueue.poll()
                val user = participantViewModel.getUserFromID(participant)
                if (user != null) {
                    val message = getString(R.string.kp_vv_joined, user.name)
                    showToast(message)
                }
            }
        }
    }

    /**
     * Set in startCall and used to build the client; onLocalDescription reads connectionparam
     * instead.
     */
    var connectionParam: PeerConnectionClient.PeerConnectionParameters? = null

    /**
     * Filled by the participantJoinEvent observer with UUIDs not yet in the participant list, and
     * drained by onParticipantsChanged once a newer list can supply their names.
     */
    private val participantsUUIDJoinedQueue: Queue<String> = ConcurrentLinkedQueue()

    /**
     * Requests two asynchronous pops of the child back stack, where gotToAnswer puts answer pages.
     * When the help container is still visible, the title goes back to Help.
     */
    fun popHelpBackStack() {
        childFragmentManager.popBackStack()
        childFragmentManager.popBackStack()

        val helpLayout = view?.findViewById<FrameLayout>(R.id.help_fragment)
        if (helpLayout != null && helpLayout.visibility == View.VISIBLE) {
            showFragmentTitle(R.string.kp_help)
        }

    }

    override fun changeSelfNetworkVisibility(visibility: Int) {
        // Acts only on VISIBLE while the one-time warning is still allowed, and not during the
        // survey or after an exit request. It then shows the snack, notifies the other
        // participants and starts the timer that arms shouldSendBandwidthMessage.
        if (visibility == View.VISIBLE && canShowNetworkWarning) {
            if (!viewModel.insideTheSurvey && !exitRequested) {
                showSnack(getString(R.string.kp_unstable_network), R.color.kp_red)
                canShowNetworkWarning = false
                sendLowbandwidthMessage(true)
                startSendBandwidthHandler()
            }
        }
    }

    /**
     * Landscape hides the tabs and top bar and portrait shows them; uses view?, so it does nothing
     * without a view.
     */
    fun updateTopBarVisibility() {
        if (isLandscape) {
            view?.findViewById<RadioGroup>(R.id.tabs)?.visibility = View.GONE
            view?.findViewById<AppBarLayout>(R.id.video_topbar_layout)?.visibility =
                View.GONE
        } else {
            view?.findViewById<RadioGroup>(R.id.tabs)?.visibility = View.VISIBLE
            view?.findViewById<AppBarLayout>(R.id.video_topbar_layout)?.visibility =
                View.VISIBLE
        }
    }

    fun removeVideoFragment() {
        // The activity must be a FragmentActivity for this cast. The fragment is found only if it
        // was added to the activity's manager under logTag.
        val fragment = (activity as FragmentActivity?)!!.supportFragmentManager.findFragmentByTag(
            logTag
        )
        if (fragment != null) (activity as FragmentActivity?)!!.supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    /**
     * Looks under WaitingRoomFragment.TAG in both the activity's manager and this fragment's child
     * manager and removes whatever it finds in either.
     */
    fun removeWaitingRoomFragments() {
        var fragment = (activity as FragmentActivity?)!!.supportFragmentManager.findFragmentByTag(
            WaitingRoomFragment.TAG
        )
        if (fragment != null) {
            (activity as FragmentActivity).supportFragmentManager.beginTransaction().remove(
                fragment
            ).commit()
        }
        fragment = childFragmentManager.findFragmentByTag(WaitingRoomFragment.TAG)
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Acts at once, then ignores calls for 3 seconds. Example: onResume followed by
     * hideWaitingFragment 1 second later leaves the second call without effect, so the video
     * restart that hideWaitingFragment asks for would not happen then.
     */
    fun enableMediaAfterDelay() {
        if (canExecute) {
            canExecute = false
            if (connected) {
                // Audio is turned on only once per fragment, because audioStarted stays true
                // afterwards, and never while the user has muted.
                if (!audioStarted && !audioMuted) {
                    audioStarted = true
                    webRtcClient?.setAudioEnabled(true)
                }
                if (!videoEnabled && !isRunning) {
                    videoEnabled = true
                    webRtcClient?.startVideoSource()
                    webRtcClient?.setVideoEnabled(true)
                }
            }
            // The no-argument Handler binds to the calling thread's looper; the callers shown here
            // run on the main thread.
            Handler().postDelayed({ canExecute = true }, 3 * 1000L)
        }
    }

    /**
     * Null entries are skipped, so callers can pass lookups that may fail.
     */
    fun hideViewVisibility(vararg hiddenViews: View?) {
        for (targetView in hiddenViews) {
            targetView?.visibility = View.GONE
        }
    }

    /**
     * Reads the bandwidth map for the appointment's region, defaulting to "HD". Example: a region
     * mapped to "FHD" gives Resolution.FHD; an unmapped region gives "HD" and so Resolution.HD;
     * any value other than "HD", such as "SD", also gives FHD.
     */
    val initalCallBandwidth: Resolution

        get() {
            val region = viewModel.conferenceResponse?.appointment?.region
            val webRtcBandwidth =
                viewModel.conferenceResponse?.webConfig?.httpConfig?.vvBandwidth?.get(region)
                    ?: "HD"

            return if (webRtcBandwidth == "HD") Resolution.HD
            else
                Resolution.FHD
        }

    /**
     * Passes the packet-loss settings from the conference response, or null when any link in the
     * chain is missing.
     */
    override fun getPacketLostDescription(): PacketLoss? =
        viewModel.conferenceResponse?.webConfig?.httpConfig?.packetLoss

    val conferenceResponse: AppointmentResponse?

        get() = viewModel.conferenceResponse

    /**
     * Leaves the waiting room for the live call. It returns early when the work container is
     * already gone, so repeated participant lists do not redo it.
     */
    fun hideWaitingFragment() {
        val fragmentLayout = requireView().findViewById<FrameLayout>(R.id.work_fragment_layout)
        if (fragmentLayout.visibility == View.GONE) return

        viewModel.isWaitingRoomVisible = false

        val fragment = childFragmentManager.findFragmentByTag(
            waitingRoomTag
        ) as WaitingRoomFragment?

        fragment?.stopPRLHandler()

        fragment?.closeCamera()

        alertDialog?.dismiss()

        fragment?.closeDialog()
        requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).setVisibility(
            View.VISIBLE
        )

        // Forces the next enableMediaAfterDelay to restart the video source; if that method
        // already ran within the last 3 seconds, the restart is skipped.
        videoEnabled = false

        enableMediaAfterDelay()

        // Pops the back stack of the parent fragment's child manager, not this fragment's own.
        parentFragment?.childFragmentManager?.popBackStack()
        requireView().findViewById<FrameLayout>(R.id.work_fragment_layout).visibility = View.GONE

        appAudioManager.unMuteAll()

        requireView().findViewById<RadioGroup>(R.id.tabs).check(R.id.homeTab)
        view?.findViewById<AppBarLayout>(R.id.waiting_topbar_layout)?.visibility =
            View.GONE

        webRtcClient?.startTimer()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        //set audio device to the original one if needed
        val bluetoothDevice = AppAudioManager.AudioDevice.BLUETOOTH

        // When the current device is Bluetooth, it is chosen again as the user-selected device.
        if (appAudioManager.currentAudioDevice == bluetoothDevice ||
            appAudioManager.currentAudioDevice == bluetoothDevice
        ) {
            appAudioManager.changeUserSelectedAudioDevice(bluetoothDevice)
        }
    }

    /**
     * Public to read, settable only here; onLocalDescription reads its videoMaxBitrate.
     */
    var connectionparam: PeerConnectionClient.PeerConnectionParameters? = null

        private set

    /**
     * Sends a pause message with the current user's name. It needs a conference response, a
     * participant list, a resolved user name and the token service; the message goes out only when
     * the service's state equals 10, the same test used by the other sends here.
     */
    fun sendCurrentUserPause() {
        if (viewModel.conferenceResponse != null) {
            val currentList = participantViewModel.participantList ?: return
            val currentUser = viewModel.getCurrentUserFromList(
                currentList
            )
            val myName = currentUser?.name
            if (myName == null) {
                Logger2.error({ "Current user name is null" })
                return
            }

            val usersService = viewModel.refreshTokenService
            if (usersService == null) {
                Logger2.error({ "Refresh token service is null" })
                return
            }
            if (usersService.state == 10) {
                usersService.sendPauseMessage(myName)
            }

        }
    }

    /**
     * Same chain as sendCurrentUserPause, but a missing current user or name ends it without a
     * log.
     */
    fun sendCurrentUserBandwidth() {
        if (viewModel.conferenceResponse != null) {
            val currentList = participantViewModel.participantList ?: return

            val usersService = viewModel.refreshTokenService
            if (usersService == null) {
                Logger2.error({ "Refresh token service is null" })
                return
            }

            if (usersService.state == 10) {
                val currentUser = viewModel.getCurrentUserFromList(
                    currentList
                )
                currentUser?.let {
                    val myName = it.name
                    myName?.let { name -> usersService.sendBandwidthMessage(name) }
                }
            }

        }
    }

    /**
     * Replaces the help container with an answer page and adds it to the back stack under
     * helpFragmentTag, so popHelpBackStack or the back button returns to the help list.
     */
    fun gotToAnswer(css: String, answer: String) {
        val helpFragment = AnswerFragment.newInstance(css, answer)
        val imageButton = view?.findViewById<ImageView>(R.id.fragment_back_button)
        showViewVisibility(imageButton)

        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            val backButton = requireView().findViewById<ImageView>(R.id.fragment_back_button)
            backButton.contentDescription = getString(R.string.kp_help_back)
            backButton.requestFocusFromTouch()
        }

        showFragmentTitle(R.string.kp_help)


        childFragmentManager.beginTransaction().replace(
            R.id.help_fragment,
            helpFragment,
            helpFragmentTag
        ).addToBackStack(helpFragmentTag).commit()
    }

    /**
     * Wires up the call controls, the audio device choices, the tabs and the video views.
     */
    fun initViews() {

        Logger2.info(InitViewsMessage)

        // Set first so that later setupVV events do not call initViews again.
        viewModel.areViewsInit = true

        showViewVisibility(requireView().findViewById<CoordinatorLayout>(R.id.video_layout))

        requireView().findViewById<ImageView>(R.id.add_participants)
                .setOnClickListener(AddParticipantClickListener(this))

        requireView().findViewById<ImageView>(R.id.callEnd).setOnClickListener(LeaveVisitClickListener(this))

        val switchCamera = requireView().findViewById<ImageButton>(R.id.btn_switch_camera)
        switchCamera.setOnClickListener(FlipCameraClickListener(this))

        requireView().findViewById<CheckBox>(R.id.audio)
                .setOnClickListener {
                    viewModel.refreshTokenService?.let { tokenService ->

                        if (tokenService.state == 10) {
                            if (!audioStarted)
                                tokenService.sendMuteMessage()
                            else {
                                tokenService.sendUnMuteMessage()
                            }
                        }
                    } ?: run {
                        Logger2.error(ServiceNullCheckMessage)
                    }
                }
        requireView().findViewById<CheckBox>(R.id.audio)
                .setOnCheckedChangeListener(MicrophoneCheckedListener(this))

        // Video Checkbox is changed
        val av: CheckBox = requireView().findViewById(R.id.video)
        av.setOnCheckedChangeListener(CameraCheckedListener(this))

        // A tap outside the device list closes the audio chooser.
        requireView().findViewById<View>(R.id.audio_view).setOnClickListener {
            Logger2.step(OutsideAudioControlsMessage)
            setupVideoAccessibility()
        }

        requireView().findViewById<ImageView>(R.id.audio_control).setOnClickListener {
            Logger2.step(AudioControlHint)
            AudioControlsUpdater.showAudioContentLayout(view, resources, appAudioManager)
        }

        // Each device row is looked up with ?., so a row missing from the layout is skipped;
        // choosing a device also closes the chooser.
        requireView().findViewById<LinearLayout>(R.id.wired_headset_audio)?.setOnClickListener {
            Logger2.step(WiredHeadsetAudioHint)
            appAudioManager.changeUserSelectedAudioDevice(AppAudioManager.AudioDevice.WIRED_HEADSET)

            setupVideoAccessibility()
        }

        requireView().findViewById<LinearLayout>(R.id.speaker_audio)?.setOnClickListener {
            Logger2.step(SpeakerAudioHint)
            appAudioManager.changeUserSelectedAudioDevice(AppAudioManager.AudioDevice.SPEAKER_PHONE)

            setupVideoAccessibility()
        }

        requireView().findViewById<LinearLayout>(R.id.bluetooth_audio)?.setOnClickListener {
            Logger2.step(BluetoothAudioHint)
            appAudioManager.changeUserSelectedAudioDevice(AppAudioManager.AudioDevice.BLUETOOTH)

            setupVideoAccessibility()
        }

        requireView().findViewById<LinearLayout>(R.id.cancel_audio)?.setOnClickListener {
            Logger2.step(CancelAudioHint)

            setupVideoAccessibility()
        }

        setupVideoAccessibility()

        // The participants fragment is added once here; the participants tab adds another only
        // when none is found under PARTICIPANTS_TAG.
        childFragmentManager.beginTransaction().add(
                R.id.participants_fragment, ParticipantsFragment(), PARTICIPANTS_TAG).commit()

        requireView().findViewById<ImageView>(R.id.fragment_back_button).setOnClickListener {
            Logger2.step(BackButtonHint)
            popHelpBackStack()

            hideViewVisibility(requireView().findViewById<ImageView>(R.id.fragment_back_button))
        }

        // Each tab locks sensor portrait (except home), shows its own container and hides the
        // others, and clears the controls' hide queue because the controls are hidden anyway.
        requireView().findViewById<RadioGroup>(R.id.tabs).setOnCheckedChangeListener @SuppressLint("SourceLockedOrientationActivity") { _, checkedId ->
            val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (checkedId == R.id.homeTab) {

                Logger2.step(HomeTabHint)

                showViewVisibility(requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout))
                // Restores the home layout, drops the chat fragment and brings back the controls
                // with a fresh hide timer when audio and video are both on.
                showVideoLayout()
                removeChatFragment()
                resetVideoControls()

            } else if (checkedId == R.id.participantsTab) {

                Logger2.step(ParticipantsTabHint)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                isControlsVisible = false

                showViewVisibility(requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout),
                        requireView().findViewById<FrameLayout>(R.id.participants_fragment))

                hideViewVisibility(requireView().findViewById<FrameLayout>(R.id.chat_fragment),
                        requireView().findViewById<FrameLayout>(R.id.help_fragment),
                        requireView().findViewById<ImageView>(R.id.fragment_back_button),
                        requireView().findViewById<TextView>(R.id.reset))

                // A guest member's add button is hidden here, then showAddParticipants shows it
                // only for patient or member proxy roles.
                if (viewModel.conferenceResponse?.signedInUser?.role == Role.GUEST_MEMBER.role) {
                    hideViewVisibility(requireView().findViewById<ImageView>(R.id.add_participants))
                }

                showFragmentTitle(R.string.kp_participants)
                showAddParticipants()

                AccessibilityHelper.setAccessibilityForVideoViews(view, false)

                if (childFragmentManager.findFragmentByTag(PARTICIPANTS_TAG) == null) {
                    childFragmentManager.beginTransaction().add(
                            R.id.participants_fragment, ParticipantsFragment(), PARTICIPANTS_TAG).commit()
                } else {
                    // An existing participants fragment is kept, and a fresh list is fetched
                    // instead.
                    participantViewModel.getParticipants()
                }

                // Any open help answer pages are popped when leaving help.
                popHelpBackStack()
                clearHandlerMessages(handler)
                toggleVideoControls(View.GONE)
                removeChatFragment()

                if (accessibilityManager.isEnabled) {
                    val participantsContentDescription = requireView().findViewById<TextView>(R.id.fragment_title) as TextView
                    participantsContentDescription.contentDescription = getString(R.string.kp_participants)
                    requireView().findViewById<TextView>(R.id.fragment_title).requestFocusFromTouch()
                }

            } else if (checkedId == R.id.chatTab) {

                Logger2.step(ChatTabHint)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                isControlsVisible = false

                hideViewVisibility(requireView().findViewById<ImageView>(R.id.add_participants),
                        requireView().findViewById<FrameLayout>(R.id.participants_fragment),
                        requireView().findViewById<FrameLayout>(R.id.help_fragment),
                        requireView().findViewById<ImageView>(R.id.fragment_back_button),
                        requireView().findViewById<TextView>(R.id.reset))
                showViewVisibility(requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout),
                        requireView().findViewById<FrameLayout>(R.id.chat_fragment))

                showFragmentTitle(R.string.kp_chat)
                AccessibilityHelper.setAccessibilityForVideoViews(view, false)

                // Opening chat clears the unread badge.
                updateChatTabIcon(false)

                // The chat fragment is created when missing; leaving for home, participants or
                // help removes it, so each visit to the chat tab adds a new one.
                if (childFragmentManager.findFragmentByTag(CHAT_FRAGMENT_TAG) == null) {
                    childFragmentManager.beginTransaction().add(
                            R.id.chat_fragment, ChatFragment(), CHAT_FRAGMENT_TAG).commit()
                }

                clearHandlerMessages(handler)
                toggleVideoControls(View.GONE)

                if (accessibilityManager.isEnabled) {
                    val chatContentDescription = requireView().findViewById<TextView>(R.id.fragment_title) as TextView
                    chatContentDescription.contentDescription = getString(R.string.kp_chat)
                    requireView().findViewById<TextView>(R.id.fragment_title).requestFocusFromTouch()
                }

            } else { // Help Tab

                Logger2.step(HelpTabHint)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                isControlsVisible = false

                hideViewVisibility(requireView().findViewById<ImageView>(R.id.fragment_back_button),
                        requireView().findViewById<FrameLayout>(R.id.participants_fragment),
                        requireView().findViewById<FrameLayout>(R.id.chat_fragment),
                        requireView().findViewById<ImageView>(R.id.add_participants),
                        requireView().findViewById<TextView>(R.id.reset))

                showFragmentTitle(R.string.kp_help)
                showViewVisibility(requireView().findViewById<FrameLayout>(R.id.help_fragment))

                if (accessibilityManager.isEnabled) {
                    val helpContentDescription = requireView().findViewById<TextView>(R.id.fragment_title) as TextView
                    helpContentDescription.contentDescription = getString(R.string.kp_help)
                    requireView().findViewById<TextView>(R.id.fragment_title).requestFocusFromTouch()
                }

                AccessibilityHelper.setAccessibilityForVideoViews(view, false)

                popHelpBackStack()

                if (childFragmentManager.findFragmentByTag(HELP_TAG) == null) {
                    childFragmentManager.beginTransaction().add(
                            R.id.help_fragment, HelpFragment(), HELP_TAG).commit()
                }

                clearHandlerMessages(handler)
                toggleVideoControls(View.GONE)
                removeChatFragment()

                // Rebinds the back button each time help is selected; it pops the answer pages and
                // hides itself.
                requireView().findViewById<ImageView>(R.id.fragment_back_button).setOnClickListener {
                    Logger2.step(BackButtonHintAlt)
                    popHelpBackStack()

                    hideViewVisibility(requireView().findViewById<ImageView>(R.id.fragment_back_button))
                }

                requireView().findViewById<ImageView>(R.id.fragment_back_button)
                        .contentDescription = getString(R.string.kp_help_back)
            }
        }

        // When the full screen video is clicked, show the video controls and hide them again after a delay
        requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).setOnClickListener {
            Logger2.step(FullscreenVideoHint)
            toggleVideoControls(View.VISIBLE)
            clearHandlerMessages(bandwidthHandler2)
            // The 10-second hide runs on bandwidthHandler2, whose queue was cleared just before,
            // so repeated taps keep pushing the hide back.
            scheduleHideVideoControls(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        }

        // First automatic hide, one minute (DELAY_MS = 60000) after the views are set up.
        scheduleHideVideoControls(DELAY_MS, handler)

        // When the floating (pip) view is clicked, show the video controls and hide them again after a delay
        requireView().findViewById<SurfaceViewRenderer>(R.id.pip_video_view).setOnClickListener {
            Logger2.step(PipVideoHint)
            toggleVideoControls(View.VISIBLE)
            clearHandlerMessages(bandwidthHandler2)
            scheduleHideVideoControls(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        }

        requireView().findViewById<View>(R.id.video_content_layout).setOnClickListener {
            Logger2.step(VideoContentTapMessage)

            toggleVideoControls(View.VISIBLE)
            clearHandlerMessages(bandwidthHandler2)
            scheduleHideVideoControls(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        }

        // Switch the presentation between landscape and portrait
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).setOnClickListener {
            Logger2.step(OrientationTapMessage)
            // Example: with SENSOR_LANDSCAPE or SENSOR requested, a tap requests sensor portrait;
            // from any other value, such as sensor portrait, it requests sensor landscape.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                    activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                setFullscreenOrientation(true, false)
            } else {
                setFullscreenOrientation(true, true)
            }
        }

        // Only logs; the views are ready at this point.
        onViewsInitialized()
    }

    var isScreenShared = false

    private var orientationListener: OrientationEventListener? = null

    val isInSurvey: Boolean

        get() = viewModel.insideTheSurvey

    fun setTopMargin(view: View, topMargin: Int) {
        // Only the top margin changes; the left, right and bottom margins are written back
        // unchanged.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }

    fun enableOrientationListener() {
        // Each call disables the previous listener, then creates and enables a new one.
        orientationListener?.disable()
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // While a screen is shared, a locked landscape can be released to free rotation.
                if (isScreenShared) {
                    Logger2.majorInfo({ "onOrientationChanged: $orientation" }, true)

                    // True for angles 20 to 340 except 160 to 200. Example: 90 gives true, 10 or
                    // 350 give false, 180 gives false, and the unknown value -1 (device held flat)
                    // gives false.
                    val odd = orientation <= 340 && orientation >= 20 && (160 > orientation || 200 < orientation)
                    if (activity.requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE && odd) {
                        activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR
                    }
                } else {
                    // With no screen shared, every orientation event requests portrait, replacing
                    // any unspecified orientation set elsewhere.
                    activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT // SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        orientationListener?.enable()
    }

    /**
     * Called straight away from the presentation observer when the home tab is checked, or after
     * the user confirms showSharingInProgressDialog.
     */
    fun enterPresentationMode() {
        isScreenShared = true
        isDisconnecting = false
        isControlsVisible = true

        activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        applyPresentationMode()
    }

    fun leaveConference() {
        // The waiting room's progress dialog is closed before the cleanup removes the fragment.
        val fragment = childFragmentManager.findFragmentByTag(waitingRoomTag)
        if (fragment != null) {
            (fragment as WaitingRoomFragment).closeProgressDialog()
        }
        endCallCleanup()
        // The host is told only after endCallCleanup has run.
        VideoVisitSessionController.vvEventHandler?.didEndVV()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it goes away with the view. Each reads
     * contentIfNotHandled and acts only on a non-null value.
     */
    fun observeViewModels() {
        // The network banner shows while the connection is down, and its text auto-sizes between 1
        // and 17 dip in steps of 1.
        ConnectionLiveData(requireContext()).observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    if (value) {
                        requireView().findViewById<LinearLayout>(R.id.networkBanner).visibility = View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.networkBanner).visibility = View.VISIBLE
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById<TextView>(R.id.networkBannerTextView),
                                1, 17, 1, TypedValue.COMPLEX_UNIT_DIP)
                    }
                }
            }
        })

        viewModel.leaveConferenceEvent.observe(viewLifecycleOwner, object : Observer<Event2<String>> {
            override fun onChanged(c: Event2<String>) {
                if (c != null) {
                    val callId: String? = c.contentIfNotHandled
                    if (callId != null) {
                        Logger2.info({ "leaveConferenceEvent received" })
                        // A payload equal to TAG while connected hides the waiting room and moves
                        // to handleCallEnd only if the work container is then gone; any other
                        // payload ends the visit outright.
                        if (callId == TAG && connected) {
                            hideWaitingFragment()
                            val fragment = requireView().findViewById<FrameLayout>(R.id.work_fragment_layout)
                            if (fragment != null) {
                                if (fragment.visibility == View.GONE) {
                                    handleCallEnd()
                                }
                            }
                        } else {
                            // Waiting-room fragments and the token refresh service are released
                            // before endCallCleanup, and the host is notified last.
                            removeWaitingRoomFragments()
                            releaseRefreshTokenService()
                            endCallCleanup()
                            VideoVisitSessionController.vvEventHandler?.didEndVV()
                        }
                    }
                }
            }
        })
        viewModel.sdp.observe(viewLifecycleOwner, object : Observer<Event2<SessionDescription>> {
            override fun onChanged(c: Event2<SessionDescription>) {
                if (c != null) {
                    val sessionDescription: SessionDescription? = c.contentIfNotHandled
                    if (sessionDescription != null) {
                        // Each new local description goes to the client.
                        webRtcClient?.setLocalDescription(sessionDescription)
                    }
                }
            }
        })

        viewModel.newCandidateEvent.observe(viewLifecycleOwner, Observer { })

        // Both view models can ask to close the leave dialog, any alert and the progress
        // indicator.
        viewModel.dialogCloseEvent.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val exitFromVV: Unit? = c.contentIfNotHandled
                    if (exitFromVV != null) {
                        closeDialogs()
                    }
                }
            }
        })

        participantViewModel.dialogCloseEvent.observe(viewLifecycleOwner, object : Observer<Event2<Boolean>> {
            override fun onChanged(c: Event2<Boolean>) {
                if (c != null) {
                    val exitFromVV: Boolean? = c.contentIfNotHandled
                    if (exitFromVV != null) {
                        closeDialogs()
                    }
                }
            }
        })

        viewModel.loadViewEvent.observe(viewLifecycleOwner, object : Observer<Event2<Unit>> {
            override fun onChanged(c: Event2<Unit>) {
                if (c != null) {
                    val loadview: Unit? = c.contentIfNotHandled
                    if (loadview != null) {
                        // Loading the view starts the offer on the client.
                        webRtcClient?.createOffer()
                    }
                }
            }
        })

        // The host hears of the error first, then an error dialog replaces any alert; confirming
        // it runs dialogCallback and ends the call. A null code is resolved as 0.
        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<Event2<ApiResult>> {
            override fun onChanged(c: Event2<ApiResult>) {
                if (c != null) {
                    val error: ApiResult? = c.contentIfNotHandled
                    if (error != null) {
                        when (error) {
                            is ApiResult.ServiceError -> {
                                VideoVisitSessionController.vvEventHandler?.onError()
                                if (alertDialog != null) alertDialog!!.dismiss()
                                alertDialog = DialogHelper.showOkCancelDialog(activity, null, ErrorMessageResolver.getErrorMessages(
                                        error.error.code?.toInt() ?: 0),
                                        false, dialogCallback)
                            }
                            is ApiResult.Failure -> {
                                VideoVisitSessionController.vvEventHandler?.onError()
                                if (alertDialog != null) alertDialog!!.dismiss()
                                alertDialog = DialogHelper.showOkCancelDialog(activity, null, ErrorMessageResolver.getErrorMessages(
                                        error.responseFailure.code?.toInt() ?: 0),
                                        false, dialogCallback)
                            }
                            else -> {
                                VideoVisitSessionController.vvEventHandler?.onError()
                                if (alertDialog != null) alertDialog!!.dismiss()
                                alertDialog = DialogHelper.showOkCancelDialog(activity, null, getString(R.string.kp_system_error_2),
                                        false, dialogCallback)
                            }
                        }
                    }
                }
            }
        })

        surveyPromptEvent.observe(viewLifecycleOwner, object : Observer<Event2<Unit>> {
            override fun onChanged(c: Event2<Unit>) {
                if (c != null) {
                    if (c.contentIfNotHandled != null) {
                        // The expire dialog is not shown after an exit request or inside the
                        // survey.
                        if (!exitRequested && !viewModel.insideTheSurvey) {
                            showExpireDialog()
                        }
                    }
                }
            }
        })
        viewModel.showUnreadMessagesBadge.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    // The badge changes only while badgeShouldShow is true, and updateChatTabIcon
                    // sets it back to false, so each badge update needs the flag set again.
                    if (viewModel.badgeShouldShow) {
                        updateChatTabIcon(value)
                    }
                }
            }
        })

        viewModel.callEnded.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val endStartTime: Unit? = c.contentIfNotHandled
                    if (endStartTime != null) {
                        // An end event is handled once, only when no exit was requested and no
                        // join is in progress. It marks the call ended and disconnected before
                        // handleCallEnd.
                        if (!exitRequested && !callEndedHandled && !conferenceJoined) {
                            if (alertDialog != null) {
                                alertDialog!!.dismiss()
                            }
                            callEndedHandled = true
                            exitRequested = false
                            connected = false
                            VideoAnalytics.logMeetingEndedEvent()
                            handleCallEnd()
                        }
                    }
                }
            }
        })

        viewModel.onHoldObservable.observe(viewLifecycleOwner, object : Observer<Event2<ChatMessageModel>> {
            override fun onChanged(c: Event2<ChatMessageModel>) {
                if (c != null) {
                    val holdTimeStamp: ChatMessageModel? = c.contentIfNotHandled
                    if (holdTimeStamp != null) {
                        // The sender's current name is used when known, otherwise the message's
                        // origin; no toast is shown while the waiting room is visible.
                        var origin = participantViewModel.getUserFromID(holdTimeStamp.senderUUID)?.name
                            ?: holdTimeStamp.origin
                        if (!viewModel.isWaitingRoomVisible)
                            showToast(origin + " " + resources.getString(R.string.kp_hold_msg))
                    }
                }
            }
        })

        viewModel.onBandwidthObservable.observe(viewLifecycleOwner, object : Observer<Event2<ChatMessageModel>> {
            override fun onChanged(c: Event2<ChatMessageModel>) {
                if (c != null) {
                    val holdTimeStamp: ChatMessageModel? = c.contentIfNotHandled
                    if (holdTimeStamp != null) {
                        // Same name fallback as the hold message, shown as an indigo snack about
                        // the other participant's packet loss.
                        val origin: String? = participantViewModel.getUserFromID(holdTimeStamp.senderUUID)?.name
                            ?: holdTimeStamp.origin
                        val packetLostMsg = getString(R.string.kp_packets_lost_for_other, origin)
                        showSnack(packetLostMsg, R.color.kp_dark_indigo)
                    }
                }
            }
        })

        viewModel.onMultiBandwidthObservable.observe(viewLifecycleOwner, object : Observer<Event2<String>> {
            override fun onChanged(c: Event2<String>) {
                if (c != null) {
                    if (c.contentIfNotHandled != null) {
                        val packetLostMsg = getString(R.string.kp_packets_lost_for_other_multi)
                        showSnack(packetLostMsg, R.color.kp_dark_indigo)
                    }
                }
            }
        })

        viewModel.onDismissBandwidthObservable.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val dismissingStarted: Unit? = c.contentIfNotHandled
                    if (dismissingStarted != null) {
                        val textView = requireView().findViewById<TextView>(R.id.networkLowTvOthers)
                        textView?.visibility = View.GONE
                    }
                }
            }
        })

        viewModel.muteObservable.observe(viewLifecycleOwner, object : Observer<Event2<Boolean>> {
            override fun onChanged(c: Event2<Boolean>) {
                if (c != null) {
                    val mute: Boolean? = c.contentIfNotHandled
                    if (mute != null) {
                        val muteStatus = mute
                        val muteBtn = requireView().findViewById<CheckBox>(R.id.audio)
                        // Setting isChecked fires MicrophoneCheckedListener just as a user tap
                        // would.
                        muteBtn.isChecked = muteStatus
                    }
                }
            }
        })

        viewModel.startDismissBandwidthHandler.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val isFromLowBWOthers: Unit? = c.contentIfNotHandled
                    if (isFromLowBWOthers != null) {
                        startDismissBandwidthHandler()
                    }
                }
            }
        })

        viewModel.restartDismissBandwidthHandler.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val update: Unit? = c.contentIfNotHandled
                    if (update != null) {
                        restartDismissBandwidthHandler()
                    }
                }
            }
        })

        viewModel.onPresentationObservable.observe(viewLifecycleOwner, object : Observer<Event2<Boolean>> {
            override fun onChanged(c: Event2<Boolean>) {
                if (c != null) {
                    val isPresenter: Boolean? = c.contentIfNotHandled
                    if (isPresenter != null) {
                        // Sharing that starts while another tab is open first asks the user; on
                        // the home tab presentation mode starts at once.
                        if (isPresenter) {
                            val radio_home = requireView().findViewById<RadioButton>(R.id.homeTab)
                            if (!radio_home.isChecked) {
                                showSharingInProgressDialog()
                            } else {
                                enterPresentationMode()
                            }
                        } else {
                            if (isScreenShared) {
                                isScreenShared = false
                                // isScreenShared was cleared on the line above, so the button
                                // always becomes GONE here.
                                requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).visibility = if (isScreenShared) View.VISIBLE else View
                                        .GONE
                                // This requests sensor portrait; when isBandwidthVisible is true
                                // the request is then replaced by unspecified.
                                setFullscreenOrientation(false, false)
                                if (isBandwidthVisible) {
                                    activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                                }
                                requireView().findViewById<RadioGroup>(R.id.tabs)?.visibility = View.VISIBLE
                                val help_tab = requireView().findViewById<RadioButton>(R.id.helpTab)
                                // With help open, the hideTitle event hides the logo and top bar.
                                if (help_tab.isChecked) {
                                    viewModel._hideTitle.value = Event2(Unit)
                                }
                            }
                        }
                    }
                }
            }
        })

        viewModel.onPresentationImageObservable.observe(viewLifecycleOwner, object : Observer<Event2<String>> {
            override fun onChanged(c: Event2<String>) {
                if (c != null) {
                    val type: String? = c.contentIfNotHandled
                    if (type != null) {
                        // A shared image also counts as screen sharing for the orientation
                        // listener.
                        isScreenShared = true
                    }
                }
            }
        })

        viewModel.participantsEvent.observe(viewLifecycleOwner, object : Observer<Event2<ParticipantsRequestOptions>> {
            override fun onChanged(c: Event2<ParticipantsRequestOptions>) {
                if (c != null) {
                    val participantResponse: ParticipantsRequestOptions? = c.contentIfNotHandled
                    if (participantResponse != null) {
                        // A delete fetches the list again only when removeParticipant returns
                        // true, and a mute update only when updateParticipantMute does; every
                        // other event fetches it again.
                        var shouldGetParticipantList = true
                        if (participantResponse.event == "participant_delete") {
                            shouldGetParticipantList = removeParticipant(participantResponse.uuid, false)
                        } else if (participantResponse.event == "participant_update") {
                            shouldGetParticipantList = participantViewModel.updateParticipantMute(participantResponse.uuid, participantResponse.isMuted as Boolean)
                        }
                        if (shouldGetParticipantList) {
                            participantViewModel.getParticipants(participantResponse.uuid)
                        }
                        Logger2.info({ "participantsEvent handled" })
                    }
                }
            }
        })

        viewModel.chatToastMessage.observe(viewLifecycleOwner, object : Observer<Event2<ChatMessageModel>> {
            override fun onChanged(c: Event2<ChatMessageModel>) {
                if (c != null) {
                    val payload: ChatMessageModel? = c.contentIfNotHandled
                    if (payload != null) {
                        // Nothing is shown when chat is not allowed for this region and visit
                        // type.
                        if (isChatAllowed()) {
                            var text: String = ""
                            val participantList = participantViewModel.participantList
                            if (participantList != null) {
                                for (p in participantList) {
                                    // The sender is matched by UUID ignoring case; when no
                                    // participant matches, text stays empty.
                                    if (payload.senderUUID.equals(p.uuid, ignoreCase = true)) {
                                        Logger2.error({ "chat toast sender found" })
                                        // Example: the name "Provider" becomes "Provider." and a
                                        // name already ending in "." is only trimmed, so the
                                        // message sentence ends cleanly.
                                        val name = if (p.name.endsWith(".")) {
                                            p.name.trim()
                                        } else p.name.trim() + "."
                                        text = getString(R.string.kp_new_chat_message, name, payload.messageBody)
                                    }
                                }
                            }
                            val participantLayout: FrameLayout = requireView().findViewById(R.id.chat_fragment)
                            // No toast appears while the chat container is visible, since the
                            // message is already on screen.
                            if (participantLayout.visibility != View.VISIBLE)
                                showToast(text)
                        }
                    }
                }
            }
        })
        participantViewModel.participantsListWaitingCheck.observe(viewLifecycleOwner, object : Observer<Event2<List<Participant>?>> {
            override fun onChanged(c: Event2<List<Participant>?>) {
                if (c != null) {
                    val participantResponse: List<Participant>? = c.contentIfNotHandled
                    if (participantResponse != null) {
                        onParticipantsChanged(participantResponse)
                    }
                }
            }
        })

        viewModel.participantJoinEvent.observe(viewLifecycleOwner, object : Observer<Event2<ParticipantAnnouncementEvent>> {
            override fun onChanged(c: Event2<ParticipantAnnouncementEvent>) {
                if (c != null) {
                    val viewId: ParticipantAnnouncementEvent? = c.contentIfNotHandled
                    if (viewId != null) {
                        val participantList = participantViewModel.participantList
                        if (participantList != null) {
                            // A UUID that is already listed is only logged; an unknown one is
                            // queued so onParticipantsChanged can announce it once a new list
                            // names it.
                            if (viewId.event == "participant_update" || viewId.event == "participant_create") {
                                var isJoined = true
                                for (p in participantList) {
                                    if (p.uuid == viewId.uuid) {
                                        participantViewModel.checkAndLogAudioSdkEvent(p, viewId.event)
                                        isJoined = false
                                    }
                                }
                                if (isJoined) {
                                    participantsUUIDJoinedQueue.offer(viewId.uuid)
                                }
                            } else if (viewId.event == "participant_delete") {
                                // A departing participant who is still in the list is logged and
                                // announced by name.
                                for (p in participantList) {
                                    if (p.uuid == viewId.uuid) {
                                        participantViewModel.checkAndLogAudioSdkEvent(p, viewId.event)
                                        showToast((getString(R.string.kp_vv_left, p.name)))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        viewModel.leaveFromVisit.observe(viewLifecycleOwner, object : Observer<Event2<Unit>> {
            override fun onChanged(c: Event2<Unit>) {
                if (c != null) {
                    val contentIfNotHandled: Unit? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        leaveConference()
                    }
                }
            }
        })

        viewModel.hideTabs.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val contentIfNotHandled: Unit? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        requireView().findViewById<RadioGroup>(R.id.tabs)?.visibility = View.GONE
                    }
                }
            }
        })

        viewModel.hideTitle.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val contentIfNotHandled: Unit? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        hideViewVisibility(requireView().findViewById<ImageView>(R.id.logoView), requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout))
                    }
                }
            }
        })

        viewModel.updateMessageRole.observe(viewLifecycleOwner, object : Observer<Event2<ChatMessageModel>> {
            override fun onChanged(c: Event2<ChatMessageModel>) {
                if (c != null) {
                    val chatMessage: ChatMessageModel? = c.contentIfNotHandled
                    if (chatMessage != null) {
                        // The sender's role picks the chat icon: clinical roles get the doctor
                        // icon, dial-in and dial-out get the call-in icon, the patient gets the
                        // primary icon, and every other role the secondary one.
                        for (p in participantViewModel.participantList.orEmpty()) {
                            if (chatMessage.senderUUID == p.uuid) {
                                val role = p.role
                                chatMessage.roleIconResourceId = when {
                                    role == Role.PROVIDER.role || role == Role.CONSULTING_CLINICIAN.role || role == Role.PROVIDER_NURSE.role -> {
                                        R.drawable.doctor_icon
                                    }
                                    role == Role.DIAL_IN.role || role == Role.DIAL_OUT.role -> {
                                        R.drawable.call_in_user
                                    }
                                    role == Role.PATIENT.role -> {
                                        R.drawable.primary_patient
                                    }
                                    role == Role.MEMBER_PROXY.role -> {
                                        R.drawable.secondary_patient
                                    }
                                    else -> {
                                        R.drawable.secondary_patient
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        viewModel.showThanksAlertObserver.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val contentIfNotHandled: Unit? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        showThanksAlert()
                    }
                }
            }
        })
        viewModel.showExitVVFirstAlertObserver.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val contentIfNotHandled: Unit? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        showVisitInvitationDialog()
                    }
                }
            }
        })

        viewModel.setupVV.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val contentIfNotHandled: Unit? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        val response = viewModel.conferenceResponse
                        // The appointment id goes to crash reporting once; later setupVV events
                        // only initialise views that are not yet set up and hide the chat tab when
                        // chat is not allowed.
                        if (response != null && !analyticsStarted) {
                            VideoVisitSessionController.vvCrashReportingLogHandler?.crashReportingCustomValue("VideoVisit_appID", response.appointment.id)
                            analyticsStarted = true
                        }
                        if (!viewModel.areViewsInit)
                            initViews()
                        if (!isChatAllowed()) {
                            requireView().findViewById<RadioButton>(R.id.chatTab)?.visibility = View.GONE
                        }
                    }
                }
            }
        })

        participantViewModel.errorMesssage.observe(viewLifecycleOwner, object : Observer<Event2<ApiResult>> {
            override fun onChanged(c: Event2<ApiResult>) {
                if (c != null) {
                    val contentIfNotHandled: ApiResult? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        // Example: the first three errors each restart the 3-second retry; a
                        // fourth is ignored until a non-empty list resets callCount to 0.
                        if (callCount < 3) {
                            callCount++
                            retryTimer.cancel()
                            retryTimer.start()
                        }
                    }
                }
            }
        })

        viewModel.joinConferenceEvent.observe(viewLifecycleOwner, object : Observer<Event2<Unit?>> {
            override fun onChanged(c: Event2<Unit?>) {
                if (c != null) {
                    val contentIfNotHandled: Unit? = c.contentIfNotHandled
                    if (contentIfNotHandled != null) {
                        // While set, the callEnded observer ignores end events until
                        // onIceConnected clears it.
                        conferenceJoined = true
                    }
                }
            }
        })

    }




    /**
     * Chat is refused only when the region's list of restricted visit types contains this visit
     * type. Example: region R with restricted types [T] and visit type T gives false; a region
     * missing from the map gives true.
     */
    fun isChatAllowed(): Boolean {
        val region: String? = viewModel.conferenceResponse?.appointment?.region
        val appointmentType: String? = viewModel.conferenceResponse?.appointment?.visitType
        val restrictedVisits: Map<String, List<String>>? = viewModel.conferenceResponse?.webConfig?.httpConfig?.chatDisableRegionTypes
        return if (restrictedVisits?.get(region)?.contains(appointmentType) == true) {
            false
        } else true
    }

    /**
     * Replaces any alert with an OK dialog that has no listener; nothing happens when the fragment
     * has no context.
     */
    fun showVisitInvitationDialog() {
        alertDialog?.dismiss()
        context?.let {
            val title = resources.getString(R.string.new_visit_invitation_title)
            val text = resources.getString(R.string.new_visit_invitation_text)
            alertDialog = DialogHelper.showOkDialog(it, title, text, false)
        }
    }


    override fun onCallRequest(description: SessionDescription) {
        Logger2.info { "onCallRequest" }
        // The description is stored before sending.
        sessionDescription = description
        viewModel.callRequest(description, null)
    }



    @SuppressLint("WrongConstant")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger2.info { "Configuration changed: $newConfig" }

        // In presentation mode the layout follows the new orientation. Otherwise, on the home tab
        // outside the survey and with the work container hidden, the orientation is unlocked
        // again.
        if (isPresentationMode) {
            // Hide or show the screen orientation icon depending on presentation mode
            requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).visibility = if(isPresentationMode) View.VISIBLE else View.GONE

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true
                applyLandscapeLayout()
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                isLandscape = false
                applyPortraitLayout()
            }
            updateTopBarVisibility()
        } else if (requireView().findViewById<RadioButton>(R.id.homeTab).isChecked &&
            !viewModel.insideTheSurvey &&
            requireView().findViewById<FrameLayout>(R.id.work_fragment_layout).visibility != View.VISIBLE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys newInstance writes. Because onCreateView sets retainInstance, this runs
        // once per fragment instance and not on each recreation, so iceServers gets a single
        // proxy.
        sessionId = arguments?.getString(ARG_SESSION_ID_KEY)
        sessionIndex = arguments?.getInt(ARG_INDEX_KEY)
        appAudioManager = startAudioManager()
        eglBase = getEglBaseInstance()
        iceServers.add(fullscreenVideoProxy)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // The pip renderer is mirrored, drawn as an overlay and hardware-scaled; the fullscreen
        // renderer is neither mirrored nor hardware-scaled. Both are set up with the rendering
        // context created in onCreate.
        val videoView = inflater.inflate(R.layout.activity_video, container, false)
        this.videoView = videoView
        val pipRenderer = videoView.findViewById<SurfaceViewRenderer>(R.id.pip_video_view)
        pipRenderer.init(eglBase?.eglBaseContext, null)
        pipRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        pipRenderer.setZOrderMediaOverlay(true)
        pipRenderer.setEnableHardwareScaler(true)
        pipRenderer.setMirror(true)
        pipVideoProxy.setTarget(pipRenderer)
        val fullscreenRenderer = videoView.findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view)
        fullscreenRenderer.init(eglBase?.eglBaseContext, null)
        fullscreenRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        fullscreenRenderer.setEnableHardwareScaler(false /* enabled */)
        fullscreenRenderer.setMirror(false)
        fullscreenVideoProxy.setTarget(fullscreenRenderer)
        val binding = ActivityVideoBinding.bind(videoView)

        // The view models are fetched here, after onCreate, so nothing in onCreate may read them.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(activity.application)).get(ConferenceViewModel::class.java)
        participantViewModel = ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(activity.application)).get(ParticipantsViewModel::class.java)
        enableOrientationListener()
        binding.lifecycleOwner = this
        retainInstance = true
        return videoView
    }

    override fun onDestroyView() {
        // Same release steps as endCallCleanup without removing the fragment, plus stopping the
        // bandwidth dismiss timer and the orientation listener.
        appAudioManager.stop()
        releaseRefreshTokenService()
        cleanUpCall()
        stopBandwidthView()
        orientationListener?.disable()
        super.onDestroyView()
    }

    @TargetApi(17)
    @Suppress("DEPRECATION")
    fun getEglBaseInstance(): EglBase {
        // Each call creates a new context; onCreate stores the one that the renderers and client
        // share.
        return  EglBase.create()
    }

    // -----Implementation of PeerConnectionClient.PeerConnectionEvents.---------
    override fun onLocalDescription(description: SessionDescription?) {

        // Only logs: a positive bitrate is logged as info, a null one as an error, and zero or a
        // negative value is not logged.
        val maxBitrateKbps = connectionparam?.videoMaxBitrate
        if (maxBitrateKbps != null && maxBitrateKbps > 0) {
            Logger2.info { "Set video maximum bitrate: ${connectionparam?.videoMaxBitrate}" }
        } else if(maxBitrateKbps == null) {
            Logger2.error { "bitrate is null" }
        }
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        // Each candidate is handed to the same client's addRemoteIceCandidate.
        candidate?.let { webRtcClient?.addRemoteIceCandidate(candidate) }
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        candidates?.let { webRtcClient?.removeRemoteIceCandidates(candidates) }
    }

    override fun onIceConnected() {
        Logger2.info { "onIceConnected" }
        // The view model acknowledges, and clearing conferenceJoined lets callEnded events be
        // handled again.
        viewModel.ackRequest()
        conferenceJoined = false
    }




    override fun onPeerConnectionClosed() {
        Logger2.info { "onPeerConnectionClosed" }
    }

    override fun onPeerConnectionError(description: String) {
        Logger2.info { "onPeerConnectionError: $description" }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Other request codes are ignored. The outcome is read from the live permission state
        // rather than grantResults, and when all are granted Bluetooth audio starts before the
        // peer connection.
        if(requestCode != PERMISSIONS_REQUEST_CODE) return

        val missingPermissionList = PermissionChecker.missingPermissionsList(activity)
        if(missingPermissionList.isEmpty()) {
            trackCameraPermissionInBlueTriangle(true)
            trackAudioPermissionInBlueTriangle(true)
            appAudioManager.startBluetooth()
            startPeerConnection()
        } else {
            trackMissingPermissionsInBlueTriangle(missingPermissionList)
            showPermissionDeniedDialog()
        }
    }


    /**
     * True only when an active network exists and reports connected; uses the deprecated
     * activeNetworkInfo.
     */
    private val isNetworkAvailable: Boolean

        get() {
            val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val networkInfo = connMgr.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

    /**
     * Dismisses the current alert only while it is showing.
     */
    private fun clearInvitationDialogContainer(){
        alertDialog?.let {
            if (it.isShowing){
                it.dismiss()
            }
        }
    }


	/**
	 * Dismissed by closeDialogs; it is not assigned in this class.
	 */
	var leaveVisitDialog: AlertDialog? = null

	/**
	 * Logs that the views are set up; called last in initViews.
	 */
	private fun onViewsInitialized() {
		Logger2.info(InitViewsMessage)
	}

	/**
	 * Shows the shared content: the orientation button appears and the layout follows the
	 * current orientation.
	 */
	private fun applyPresentationMode() {
		// Marks presentation mode, shows the orientation button and applies the layout for the
		// current isLandscape before updating the top bar.
		isPresentationMode = true
		requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).visibility = View.VISIBLE
		if (isLandscape) applyLandscapeLayout() else applyPortraitLayout()
		updateTopBarVisibility()
	}

	/**
	 * Closes the leave dialog, any open alert and the progress indicator.
	 */
	fun closeDialogs() {
		// Also hides the progress indicator that stopVideoCall shows.
		leaveVisitDialog?.dismiss()
		alertDialog?.dismiss()
		hideProgressCircular()
	}

	/**
	 * Ends the media of the call (audio and peer connection) while the screen stays, e.g. for the
	 * survey.
	 */
	private fun releaseCall() {
		// Unlike endCallCleanup, it keeps the token service and the fragment, so the survey or the
		// thanks dialog can still be shown.
		appAudioManager.stop()
		cleanUpCall()
	}

	/**
	 * Releases the rendering context once the renderers are released.
	 */
	private fun releaseResources() {
		// Set to null afterwards, so later calls skip the release.
		eglBase?.release()
		eglBase = null
	}

	/**
	 * Set by dialogCallback before an error exit so onStop does not send a pause message; onResume
	 * sets it back to false.
	 */
	var shouldHoldMessageNotDisplay = false

	/**
	 * Set by sendBandwidthRunnable once the alert display duration has passed.
	 */
	var shouldSendBandwidthMessage = false

	override fun onResume() {
		super.onResume()
		Logger.info({ "onResume" })

		// Without screen sharing the orientation is unlocked, but the orientation listener
		// requests portrait again on its next event.
		if (!isScreenShared) {
			activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
		}

		val actionBarProxy = (activity as AppCompatActivity).supportActionBar
		actionBarProxy?.hide()

		// Media is resumed only outside the waiting room; the waiting room manages its own camera.
		if (!viewModel.isWaitingRoomVisible) {
			enableMediaAfterDelay()
		}

		shouldHoldMessageNotDisplay = false

		// A locked landscape keeps the tabs hidden, as does the survey below.
		if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
			val tabs = view?.findViewById<RadioGroup>(R.id.tabs)
			if (tabs?.visibility == View.VISIBLE) {
				view?.findViewById<RadioGroup>(R.id.tabs)?.visibility = View.GONE
			}
		}

		if (viewModel.insideTheSurvey) {
			view?.findViewById<RadioGroup>(R.id.tabs)?.visibility = View.GONE
		}
	}

	override fun onStop() {
		super.onStop()
		Logger.info({ "onStop" })
		// Only a connected call is paused: the pause message goes out unless an error exit is
		// under way, and outside the waiting room the video is disabled and its source stopped, so
		// onResume can restart it.
		if (connected) {
			if (!shouldHoldMessageNotDisplay) {
				Logger.info({ "onStop: pausing current user" })
				sendCurrentUserPause()
			}

			// disable video when the app goes to the background
			if (videoEnabled &&
				!viewModel.isWaitingRoomVisible
			) {
				webRtcClient?.setVideoEnabled(false)
				videoEnabled = false
			}
			if (!viewModel.isWaitingRoomVisible) {
				// Stops the video source.
				webRtcClient?.stopVideoSource()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		VideoAnalytics.logVideoVisitEvent()
		// Observers and the receiver are set up before startCall, then the waiting room is shown
		// and the first hide of the controls is scheduled.
		observeViewModels()

		// Register video fragment broadcast events.
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
			receiver,
			IntentFilter().apply {
				addAction("refresh_error")
				addAction(PARTICIPANT_WAITLIST_CHECK)
			}
		)

		val window = activity.window
		window.statusBarColor = ContextCompat.getColor(activity, R.color.kpblue)
		startCall()
		showWaitingRoom(null)
		scheduleHideVideoControls(DELAY_MS, handler)
	}

	/**
	 * Disables video and replaces any alert with the stored error text; confirming it runs
	 * dialogCallback and ends the call.
	 */
	fun showExpireDialog() {
		disableVideo()
		alertDialog?.dismiss()
		callId?.let {
			alertDialog = DialogHelper.showOkDialog(
				requireContext(),
				null, it, false,
				dialogCallback
			)
		} ?: Logger.error({ "expireMessage is null" })
	}

	fun updateChatTabIcon(badgeVisible: Boolean) {
		// With a badge, the icon depends on whether the chat tab is checked; without one the
		// normal selector is used.
		val drawableTop = if (badgeVisible) {
			if (requireView().findViewById<RadioButton>(R.id.chatTab).isChecked) {
				ContextCompat.getDrawable(activity, R.drawable.chat_tab_blue_notification)
			} else {
				ContextCompat.getDrawable(activity, R.drawable.ic_chat_notification)
			}
		} else {
			ContextCompat.getDrawable(activity, R.drawable.chat_selector)
		}

		// Content description
		if (badgeVisible) {
			requireView().findViewById<RadioButton>(R.id.chatTab).contentDescription =
				getString(R.string.kp_chat) + ", " + getString(R.string.kp_chat_new_message)
		} else {
			requireView().findViewById<RadioButton>(R.id.chatTab).contentDescription =
				getString(R.string.kp_chat)
		}

		// Picture
		if (drawableTop != null) {
			val h = drawableTop.intrinsicHeight
			val w = drawableTop.intrinsicWidth

			// setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
			// first.
			drawableTop.setBounds(0, 0, w, h)

			requireView().findViewById<RadioButton>(R.id.chatTab)
				.setCompoundDrawables(null, drawableTop, null, null)
		}

		viewModel.badgeShouldShow = false
	}

	/**
	 * Ends the call into the survey or the thanks dialog. If the work container is already visible
	 * the visit is left entirely instead.
	 */
	fun handleCallEnd() {
		val survey = requireView().findViewById<FrameLayout>(R.id.work_fragment_layout)

		if (survey.visibility == View.VISIBLE) {
			Logger.info({ "Survey already shown, leaving conference" })
			leaveConference()
			return
		}

		// When the survey is skipped, media is released and the thanks alert requested. Otherwise
		// the survey fragment is added once, with a skip button, before media is released.
		if (viewModel.shouldSkipSurvey()) {
			releaseCall()
			viewModel.showThanksAlertDialog()
		} else {
			val topbar = requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout)
			showViewVisibility(topbar) // Ensure the top bar is visible while the survey is shown
			showVideoLayout()

			viewModel.insideTheSurvey = true
			if (childFragmentManager.findFragmentByTag(SURVEY_FRAGMENT_TAG) == null) {
				childFragmentManager.beginTransaction()
					.add(R.id.survey_fragment, SurveyFragment(), SURVEY_FRAGMENT_TAG)
					.addToBackStack(SURVEY_FRAGMENT_TAG)
					.commit()
			}
			setupSkipSurvey()
			releaseCall()
		}
		// Update accessibility of the video views and the tabs
		AccessibilityHelper.setAccessibilityForVideoViews(view, false)
		AccessibilityHelper.setAccessibilityForTabs(view, false)
	}

	fun removeChatFragment() {
		childFragmentManager.findFragmentByTag(CHAT_FRAGMENT_TAG)?.let {
			childFragmentManager.beginTransaction().remove(it).commit()
		}
		// Unchecks the chat tab too, so a later check of it fires the tabs listener again.
		view?.findViewById<RadioButton>(R.id.chatTab)?.isChecked = false
	}

	/**
	 * Restart handler which will dismiss the view after the specified time.
	 */
	fun restartDismissBandwidthHandler() {
		// Removing the pending post first means the notice disappears 5 seconds after the latest
		// update.
		bandwidthHandler?.removeCallbacks(dismissBandwidthRunnable)
		bandwidthHandler?.postDelayed(dismissBandwidthRunnable, bandwidthDismissDelay)
		viewModel.bandwidthHandlerActive = true
	}

	/**
	 * Shows the progress bar.
	 */
	fun showProgressBar(){
		view?.findViewById<ProgressBar>(R.id.progressCircular)?.apply {
			visibility = View.VISIBLE
		}
	}

	fun sendLowbandwidthMessage(lowBandwidth: Boolean) {
		// A packetLoss flag that is missing or not a Boolean counts as false, so nothing is sent.
		// With the flag on, low bandwidth sends the user's bandwidth message and recovery cancels
		// the pending sendBandwidthRunnable.
		val httpConfig = viewModel.conferenceResponse?.webConfig?.httpConfig

		val enableNotifyBitRate =
			httpConfig?.packetLoss?.enableNotifyOtherUsers as? Boolean ?: false

		if (enableNotifyBitRate && lowBandwidth) {
			sendCurrentUserBandwidth()
		} else if (enableNotifyBitRate) {
			stopSendBandwidthView()
		}
	}

	override fun sendMidQueue() {
		// Sends the client's local description to the view model, or logs an error when there is
		// none yet.
		val localSdp = webRtcClient?.localSdp
		if (localSdp != null) {
			viewModel.sendPriorityQueueCandidates(localSdp)
		} else {
			Logger.error({ "peerConnectionClient localSdp is null" })
		}
	}

	override fun sendNewCandidate(sdp: SessionDescription, candidate: IceCandidate) {
		viewModel.sendNewCandidateRequest(sdp, candidate)
	}

	override fun shouldAppendFHD(): Boolean {
		val region = viewModel.conferenceResponse?.appointment?.region
		// True only when the sdpedit map holds true for the appointment's region; a missing map,
		// region or value gives false.
		return viewModel.conferenceResponse?.webConfig?.httpConfig?.sdpedit?.get(region) == true
	}

	fun showAddParticipants() {
		val role = conferenceResponse?.signedInUser?.role
		// Only patients and member proxies see the add button; other roles keep its current
		// visibility.
		if (Role.PATIENT.role == role || Role.MEMBER_PROXY.role == role) {
			val add = requireView().findViewById<ImageView>(R.id.add_participants)
			add.visibility = View.VISIBLE
		}
	}

	fun showThanksAlert() {
		// Marks the exit, disables video and shows the thanks dialog, then starts the two-minute
		// timer that exits on its own if the dialog is not confirmed.
		exitRequested = true
		disableVideo()

		val title = resources.getString(R.string.kp_thanks_title)
		val thankMsg = resources.getString(R.string.kp_thanks_msg)
		alertDialog?.dismiss()
		alertDialog = DialogHelper.showOkDialog(
			activity,
			title,
			thankMsg,
			false,
			thanksDialogListener
		)
		sessionObserver.start()
	}

	fun showToast(msg: String) {
		// Inflates a custom toast view and shows it long at the bottom, 120 px up.
		val toast = Toast(activity)
		val view =
			(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
				R.layout.toast_view,
				null
			)
		toast.view = view
		val textView = view.findViewById<TextView>(R.id.custom_toast_view)
		textView.text = msg
		toast.setGravity(Gravity.BOTTOM, 0, 120)
		toast.duration = Toast.LENGTH_LONG
		toast.show()
	}

	fun showViewVisibility(vararg shownViews: View?) {
		// Null entries are skipped, as in hideViewVisibility.
		for (view: View? in shownViews) {
			view?.visibility = View.VISIBLE
		}
	}

    private var pendingActionVerify = false

    /**
     * Locks portrait and silences the call: audio is muted, the video source stopped, the
     * fullscreen view hidden and the client's audio disabled. It then opens the waiting room only
     * when participants are known.
     */
    fun showWaitingFragment() {
        Logger2.info({ "showwaitingfragment" })
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        appAudioManager.muteAll()
        webRtcClient?.stopVideoSource()

        requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).visibility =
            View.INVISIBLE
        disableAudio()

        val waitingFragment = childFragmentManager.findFragmentByTag(waitingRoomTag)
        if (!participantViewModel.participantList.isNullOrEmpty()) {
            // When the provider had already joined and the call is on screen, a dialog is shown
            // instead. fullscreenPending stays true until the dialog is confirmed or the provider
            // returns, and only a confirmation opens the waiting room.
            if (viewModel.providerHasJoined) {
                val workfragment =
                    requireView().findViewById<View>(R.id.work_fragment_layout) as FrameLayout
                if (workfragment.visibility == View.GONE) {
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
                    fullscreenPending = true
                    return
                }
            }
            // Otherwise the waiting room opens only when the stored list has a chair.
            if (participantViewModel.doesChairExits(participantViewModel.participantList.orEmpty().toMutableList())) {
                showWaitingRoom(waitingFragment)
            }
        }
    }

    fun startDismissBandwidthHandler() {
        // Posts without removing earlier posts; restartDismissBandwidthHandler is the variant that
        // removes first.
        bandwidthHandler?.postDelayed(dismissBandwidthRunnable, bandwidthDismissDelay)
        viewModel.bandwidthHandlerActive = true
    }

    fun startSendBandwidthHandler() {

        // The configured duration is in seconds; example: 5 gives 5000 ms before
        // shouldSendBandwidthMessage is set.
        val delay = viewModel.conferenceResponse?.webConfig?.httpConfig?.packetLoss?.alertDisaplyDuration?.times(1000L)

        if (delay != null) {
            sendBandwidthHandler?.postDelayed(sendBandwidthRunnable, delay)
        } else {
            Logger2.error({ "alertDisplayDuration is null" })
        }
    }

    fun stopBandwidthView() {
        // Cancels the pending dismiss and marks the handler inactive.
        bandwidthHandler?.removeCallbacks(dismissBandwidthRunnable)
        viewModel.bandwidthHandlerActive = false
    }

    fun stopSendBandwidthView() {
        sendBandwidthHandler?.removeCallbacks(sendBandwidthRunnable)
    }

    fun stopVideoCall(conferenceToken: String) {
        callEndedHandled = true
        // While connected with audio enabled, the leave goes through the view model with the host
        // flag and logTag as origin, and the progress indicator shows until closeDialogs hides it.
        // Otherwise the visit is left at once, unless the survey is open.
        if (connected && isAudioEnabled) {
            showProgressBar()
            viewModel.leaveConference(
                conferenceToken,
                viewModel.isHost(participantViewModel.participantList),
                logTag
            )
        } else {
            if (viewModel.insideTheSurvey != true) {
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
                // Confirming checks the home tab and enters presentation mode.
                override fun onYesClicked() {
                    // select the home tab
                    val button = view?.findViewById<RadioButton>(R.id.homeTab)
                    button?.isChecked = true
                    enterPresentationMode()
                }
            })
    }

    // Sets the visibility of the video controls
    fun toggleVideoControls(visibility: Int) {
        // Uses view?, so it does nothing after the view is gone, for example when a scheduled hide
        // fires late.
        val videoControls = view?.findViewById<LinearLayout>(R.id.videoControlsLayout)
        videoControls?.visibility = visibility

        if (isPresentationMode) {
            val screenOrientation =
                view?.findViewById<ImageView>(R.id.presentation_screen_orientation)
            screenOrientation?.visibility = visibility
        }
    }

    fun clearHandlerMessages(handler: Handler) {
        // Removes pending messages whose what is 0, which includes runnables queued with
        // postDelayed, so a scheduled hide of the controls is dropped.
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
        // The service stops itself and is unbound only when its state equals 10. unbindService
        // throws when the connection is not bound, and that exception is logged here.
        if (refreshTokenService.state == 10) {
            refreshTokenService.stopSelfWithId()
            try {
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
        // Swaps the logo for the title text taken from the given string resource.
        val logoView = requireView().findViewById<ImageView>(R.id.logoView)
        logoView.visibility = View.GONE
        val fragmentTitle = requireView().findViewById<TextView>(R.id.fragment_title)
        fragmentTitle.visibility = View.VISIBLE
        val textTitle = requireView().findViewById<TextView>(R.id.fragment_title)
        textTitle.text = resources.getString(title)
    }

    // Reset video controls
    fun resetVideoControls() {
        // With both audio and video checked, the controls show and hide after 10 seconds;
        // otherwise they stay visible and both hide queues are cleared.
        if (requireView().findViewById<CheckBox>(R.id.audio).isChecked && requireView().findViewById<CheckBox>(
                R.id.video
            ).isChecked
        ) {
            toggleVideoControls(View.VISIBLE)
            bandwidthHandler2.removeMessages(0)
            scheduleHideVideoControls(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        } else {
            toggleVideoControls(View.VISIBLE)
            bandwidthHandler2.removeMessages(0)
            handler.removeMessages(0)
        }
    }

    companion object {
        val ARG_SESSION_ID_KEY = "token"
        val IS_HOST_KEY = "isHost"
        val IS_ALREADY_LANDED_KEY = "isAlreadyLanded"
        /**
         * 60000 ms; the first automatic hide of the controls.
         */
        val DELAY_MS = (1000 * 60).toLong() //delay time of 1 minute
        /**
         * 10000 ms; the hide after a tap on the video.
         */
        val FADE_OUT_TIME_IN_MILLI_SECS: Long = 1000 * 10
        val PERMISSIONS_REQUEST_CODE = 1
        val CHAT_FRAGMENT_TAG = "chat"
        val HELP_TAG = "help"
        val PARTICIPANTS_TAG = "ParticipantsFragment"
        /**
         * Tag under which showWaitingRoom adds the waiting room and several methods look it up.
         */
        val waitingRoomTag = "WaitingRoomFragment"
        val DIALOUT_TAG = "dialout"
        val SURVEY_FRAGMENT_TAG = "fivestar"
        val TAG  = VideoFragment::class.java.simpleName
        val ARG_INDEX_KEY = "containerId"
        val helpFragmentTag = "help_answer"
        /**
         * Local broadcast action whose extra, under PARTICIPANTS_INTENT_DATA, carries the
         * participant list as JSON.
         */
        val PARTICIPANT_WAITLIST_CHECK = "paricipant_waitlist_check"
        val PARTICIPANTS_INTENT_DATA = "participants"
        lateinit var TOKEN_TAG: String
            private set
        lateinit var CONTAINER_ID: String
        /**
         * Writes the token and container id under the keys onCreate reads back into sessionId and
         * sessionIndex.
         */
        fun newInstance(token: String, containerId: Int): VideoFragment {
            val f = VideoFragment()
            val args = Bundle()
            // Stored under the keys onCreate reads.
            args.putString(ARG_SESSION_ID_KEY, token)
            args.putInt(ARG_INDEX_KEY, containerId)
            f.arguments = args
            return f
        }
    }
}
