package org.kp.consumer.android.ivvsharedlibrary.features

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.appbar.AppBarLayout
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import org.kp.consumer.android.ivvsharedlibrary.Event
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.visit.AccessibilityHelper
import org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom.WaitingRoomFragment
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger
import org.kp.consumer.android.ivvsharedlibrary.util.PermissionChecker
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerationAndroid
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer

@Suppress("LateinitUsage", "StringLiteralDuplication")
class VideoFragment : VideoCallFragment(),
    PeerConnectionClient.PeerConnectionEvents,
    VisitCallback {

    private var dialogCallback: DialogHelper.ConfirmListener? = null
    private lateinit var participantViewModel: ParticipantsViewModel
    private var isSelfViewOpen = false
    private var alertDialog: AlertDialog? = null
    private var isPresentationMode = false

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
                // Sliding by 80% of the frame width leaves a fifth of it on screen. For example, a
                // 200px frame moves 160px, so 40px stays visible to tap again.
                requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame).width * .80f
            }
            val viewAnimator =
                ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.fl_self_view_frame), "translationX", endValue)
            viewAnimator.duration = 500
            viewAnimator.addListener(object : AnimatorListenerAdapter() {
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
            // The flag flips as soon as the animation starts, so the end listener below already
            // sees the state the panel is moving into, while endValue above was picked from the
            // state before the tap.
            isSelfViewOpen = !isSelfViewOpen
        }
    }

    fun startPeerConnection() {
        // This does nothing until startCall has built webRtcClient.
        webRtcClient?.createPeerConnection(pipVideoProxy, iceServers, videoCapturer, null)
    }

    fun removeParticipant(
        deletedParticipantUUID: String,
        updateParticipants: Boolean
    ): Boolean {
        val participants = participantViewModel.participantList
        participants?.forEach { participant ->
            if (participant.uuid == deletedParticipantUUID) {
                // The name is read before deleteParticipant runs, because the entry is gone
                // afterwards.
                showToast(getString(R.string.kp_vv_left, participant.name))
                if (requireView().findViewById<RadioButton>(R.id.chatTab).isChecked) {
                    viewModel._partipantLeftChat.postValue(Event(participant))
                }
            }
        }
        return participantViewModel.deleteParticipant(deletedParticipantUUID)
    }

    fun showPermissionDeniedDialog() {
        // Dismissing the previous dialog first keeps a single permission dialog on screen.
        alertDialog?.dismiss()
        VideoAnalytics.logMediaDeniedEvent()
        val title = getString(R.string.kp_access_denied)
        val message = getString(R.string.kp_enable_camera_and_or_audio_access)
        alertDialog = DialogHelper.showOkDialog(activity, title, message, false, dialogCallback)
    }

    fun cleanUpCall() {
        // The renderers are released before the client is closed and the receiver is unregistered,
        // and all of this runs while the view still exists, since requireView() throws otherwise.
        requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).release()
        requireView().findViewById<SurfaceViewRenderer>(R.id.pip_video_view).release()

        viewModel.prlStopped = true
        webRtcClient?.close()
        sessionDescription = null
        callId = null

        // if back button clicked when permission denied dialog is showing, prevent WindowLeaked
        alertDialog?.dismiss()
        releaseResources()
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
    }

    fun showVideoLayout() {
        // In presentation mode the current orientation lock is kept, and only otherwise does the
        // activity go back to following the sensor.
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
        requireView().findViewById<RadioGroup>(R.id.tabs).check(R.id.homeTab)
    }

    fun setupVideoAccessibility() {
        requireView().findViewById<View>(R.id.audio_content_layout).visibility = View.GONE
        AccessibilityHelper.setAccessibilityForTabs(view, true)
        AccessibilityHelper.setAccessibilityForVideoViews(view, true)
        requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout)
            .importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    companion object {
        @JvmField
        val waitingRoomTag: String = this::class.java.simpleName

        @JvmField
        val PERMISSIONS_REQUEST_CODE = 1001
    }

    val pipVideoProxy = VideoSinkProxy()
    var callCount = 0

    fun startCall() {
        connected = true
        val enumerator = Camera2Enumerator(context)
        videoCapturer = createCameraCapturer(enumerator)

        connectionParam = createPeerConnectionParameters(captureFormat)

        // If eglBase is null, webRtcClient is set to null and nothing is logged. The assignment
        // yields Unit, so the elvis branch only fires when connectionParam is null. The calls
        // below use ?. and do nothing without a client.
        connectionParam?.let { params ->
            webRtcClient = eglBase?.let { base ->
                PeerConnectionClient(activity, base, params, this, this)
            }
        } ?: Logger.error({ "No Connection Param is available" })

        webRtcClient?.setBFFResolution(getInitalCallBandwidth())
        val options = PeerConnectionFactory.Options()
        webRtcClient?.createPeerConnectionFactory(options)

        val missingPermissions = PermissionChecker.missingPermissionsList(activity)
        // The peer connection is only created here when every permission is already granted.
        // Otherwise this method only sends the request with PERMISSIONS_REQUEST_CODE.
        if (missingPermissions.isEmpty()) {
            trackCameraPermissionInBlueTriangle(true)
            trackAudioPermissionInBlueTriangle(true)
            startPeerConnection()
        } else {
            requestPermissions(missingPermissions, PERMISSIONS_REQUEST_CODE)
        }
    }

    fun setupSkipSurvey() {
        view?.findViewById<Button>(R.id.skip_survey)?.visibility = View.VISIBLE

        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The focus event is sent only when a service such as a screen reader is active, so
        // sighted users see no focus jump.
        if (accessibilityManager.isEnabled) {
            requireView().findViewById<Button>(R.id.skip_survey).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        view?.findViewById<Button>(R.id.skip_survey)?.setOnClickListener(SurveyButtonClickListener(this))
    }

    fun showWaitingRoom(fragment: Fragment?) {
        viewModel.waitingRoomVisible = true
        requireView().findViewById<FrameLayout>(R.id.work_fragment_layout).visibility = View.VISIBLE

        val token = sessionId
        // A new waiting room needs both sessionId and sessionIndex. If the index is null, nothing
        // is shown or logged and callStarted stays unchanged.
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

    fun onParticipantsChanged(participants: List<Participant>) {
        // Any non-empty participant update resets callCount to zero.
        if (participants.isNotEmpty()) callCount = 0

        if (participantViewModel.doesChairExits(participants)) {
            // providerHasJoined is only set to true further down, so the first update that
            // contains a chair skips this block. Audio, video and the timer start on a later
            // update with more than one participant.
            if (participants.size > 1 && viewModel.providerHasJoined) {
                if (fullscreenPending) {
                    alertDialog?.dismiss()
                    requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view).visibility = View.VISIBLE
                    fullscreenPending = false
                }
                // This avoids restarting a capture that is already running.
                if (!isRunning) webRtcClient?.startVideoSource()

                // A user who muted keeps the microphone off after the provider joins.
                if (!audioMuted) webRtcClient?.setAudioEnabled(true)

                appAudioManager.unMuteAll()
                webRtcClient?.startTimer()
            }
            viewModel.providerHasJoined = true
        }

        // While the survey is showing, neither branch runs, so the waiting fragment keeps its
        // current visibility.
        if (!participantViewModel.doesChairExits(participants) && !viewModel.insideTheSurvey) {
            showWaitingFragment()
        } else if (participantViewModel.doesChairExits(participants) && !viewModel.insideTheSurvey) {
            hideWaitingFragment()
        }

        if (participantsUUIDJoinedQueue.isNotEmpty()) {
            participantsUUIDJoinedQueue.forEach {
                // Each pass takes the head with poll() rather than using the iterated element.
                // ConcurrentLinkedQueue's iterator tolerates removal during traversal, so draining
                // the queue here throws no ConcurrentModificationException.
                val participant = participantsUUIDJoinedQueue.poll()
                val user = participantViewModel.getUserFromID(participant)
                if (user != null) {
                    val message = getString(R.string.kp_vv_joined, user.name)
                    showToast(message)
                }
            }
        }
    }
    var webRtcClient: PeerConnectionClient? = null
    var connectionParam: PeerConnectionClient.PeerConnectionParameters? = null
    var videoCapturer: VideoCapturer? = null

    var captureFormat: CameraEnumerationAndroid.CaptureFormat? = null

    var audioMuted = false
    var isRunning = false
    var connected = false
    var callStarted = false

    private val iceServers: ArrayList<PeerConnection.IceServer> = ArrayList()
    private val participantsUUIDJoinedQueue: Queue<String> = ConcurrentLinkedQueue()
    lateinit var viewModel: ConferenceViewModel
    private lateinit var activity: Activity
    var sessionId: String? = null
    private var sessionDescription: SessionDescription? = null
    var callId: String? = null
    var sessionIndex: Int? = null
    var fullscreenPending = false
    lateinit var appAudioManager: AppAudioManager
    private val logTag = this::class.java.simpleName
    var isBandwidthVisible = false
    private var receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    private var eglBase: EglBase? = null
}
