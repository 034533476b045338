package org.kp.consumer.android.ivvsharedlibrary.features

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.databinding.ActivityVideoBinding
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.PermissionChecker
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

class VideoFragment: VideoCallFragment(), PeerConnectionClient.PeerConnectionEvents, VisitCallback {
    companion object {

        /**
         * These keys are lateinit and must be assigned before onCreate reads the arguments.
         */
        lateinit var ARG_SESSION_ID_KEY: String
        lateinit var ARG_INDEX_KEY: String

        /**
         * The default is 0, and onRequestPermissionsResult compares against it.
         */
        var PERMISSIONS_REQUEST_CODE: Int = 0
    }

    var isAudioEnabled: Boolean = false

    private var webRtcClient: PeerConnectionClient? = null

    var connectionparam: PeerConnectionClient.PeerConnectionParameters? = null

    @VisibleForTesting
    var localRender: Boolean = false

    private var alertDialog: AlertDialog? = null

    private var isLandscape : Boolean = false

    private var isPresentationMode : Boolean = false

    private var isNewSessionOpen = false

    private var conferenceJoined = false

    private lateinit var viewModel: ConferenceViewModel

    private lateinit var participantViewModel: ParticipantsViewModel

    private lateinit var activity : Activity

    private var sessionId: String? = null

    private var sessionDescription: SessionDescription? = null

    private lateinit var callId: String

    private var sessionIndex: Int? = null

    private var exitRequested = false

    private var eglBase: EglBase? = null

    private lateinit var appAudioManager: AppAudioManager
    private lateinit var videoView : View

    private lateinit var sessionObserver: SessionObserver

    private lateinit var fullscreenVideoProxy: VideoCallFragment.VideoSinkProxy
    private lateinit var pipVideoProxy: VideoCallFragment.VideoSinkProxy
    private lateinit var iceServers :ArrayList<VideoCallFragment.VideoSinkProxy>

    inner class SessionObserver(val lifecycle: Lifecycle) :DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            viewModel.conferenceResponse.observe(owner) { response ->
                if (response == null) return@observe
                val errorVisibility = if (response.error != null) View.VISIBLE else View.GONE
                videoView.findViewById<RelativeLayout>(R.id.error_layout).visibility =
                    errorVisibility

                if(response.error != null){
                    Logger2.error(ApiFailureLog(response), true)
                }

                videoView.perform {
                    Logger2.info(typeLog(response.conferenceType), false)
                }
                when(response.conferenceType){
                    ConferenceType.NEW_CONFERENCE ->{
                        Logger2.addGlobal("staffId", response.staffId.toString())
                        removeConnectedStaff()
                        response.let{
                            // toString on a null value gives the text "null", so callId holds
                            // "null" when the appointment or its callId is missing.
                            callId = it.appointment?.callId.toString()
                        }
                        // If there's no sessionId yet, the call is starting; otherwise it's a conference rejoin.
                        val isCallStart = sessionId.isNullOrEmpty()
                        restartPeerConnection(connectionparam, isCallStart = isCallStart)
                        trackMultiStaffVisit()
                    }
                    ConferenceType.CALL_REQUEST -> {
                        viewModel?.ackRequest()
                    }
                    ConferenceType.ACK -> {
                        // webRtcClient must be set before an ACK arrives, because the !! throws
                        // otherwise. The locally created offer text is passed to setAnswer.
                        val text = webRtcClient!!.createOffer()
                        viewModel?.setAnswer(text)
                        if(!response.staffId.isNullOrEmpty()){
                            // The chat icon is flagged when this staff id appears in
                            // raiseHandStaffIds.
                            showChatIcon(response.raiseHandStaffIds.any{it == response.staffId!!}, isChatAllowed())
                            addParticipant(
                                Participant(identifier = response.staffId!!,
                                staffName = response.staffName,
                                profilePicUrl = response.staffProfilePictureUrl,
                                participantType = StaffType.MA)
                            )
                        }
                    }
                    // The order is to release the token service, clean up the call, and only then
                    // finish the conference.
                    ConferenceType.END -> {
                        releaseRefreshTokenService()
                        cleanUpCall()
                        finishConference()
                    }
                    ConferenceType.ANSWER ->{
                        Logger2.info(answerSdp(response.answer), false)
                        webRtcClient?.setAnswer(response.answer)
                    }
                    ConferenceType.ICE ->{
                        webRtcClient?.createIce(response.ice)
                    }
                    ConferenceType.SUSPEND ->{
                        (activity as WorkHomeActivity).pausedForNetworkIssue()
                    }
                    ConferenceType.RESUME ->{
                        showListConnectedAck()
                    }
                    ConferenceType.INIT ->{
                        // As with ACK, the !! throws if webRtcClient has not been created yet.
                        viewModel?.setOffer(webRtcClient!!.createOffer())
                    }
                    ConferenceType.OFFER ->{
                        // The remote offer must be applied before createAnswer can build a
                        // matching answer.
                        webRtcClient?.setRemoteDescription(response.offer)
                        webRtcClient?.createAnswer()
                    }
                    ConferenceType.PAUSE ->{
                        if (isBandwidthVisible) {
                            startBandwidthView()
                        }
                        (requireActivity() as WorkHomeActivity).schedulePauseConferenceForBackgroundService()
                    }
                    ConferenceType.REMOVE ->{
                        response.staffId?.let {
                            removeParticipant(it) {
                                Logger2.info(removedStaffIDLog(it), false)
                            }
                            Logger2.info(allStaffViewsAreRemovedLog, false)
                            Logger2.info(conferenceListViewVisibilityLog(videoView?.findViewById<LinearLayout>(R.id.get_time_layout)?.visibility),
                                false)
                            Logger2.info(waitingRoomListViewVisibilityLog(videoView?.findViewById<LinearLayout>(R.id.video_scroll_container)?.visibility),
                                false)
                        }

                    }
                    ConferenceType.BANDWIDTH_SWITCH ->{
                        // Stopping, updating and restarting makes the visible bandwidth view show
                        // the new values. Otherwise only a snackbar with the default length is
                        // shown.
                        if (isBandwidthVisible) {
                            showSnackBar(requireView(), BANDWIDTH_SNACK_SWITCH,Snackbar.LENGTH_SHORT)
                            stopBandwidthView()
                            updateBandwidth(BandwidthData(BANDWIDTH_SOURCE,BANDWIDTH_TARGET))
                            startBandwidthView()
                        }else{
                            showSnackBar(requireView(), BANDWIDTH_SNACK_SWITCH)
                        }
                    }
                    ConferenceType.BANDWIDTH ->{
                        if (isBandwidthVisible) {
                            updateBandwidth(BandwidthData(BANDWIDTH_SOURCE,BANDWIDTH_TARGET))
                        }
                    }
                    ConferenceType.ALL -> {
                        trackMultiStaffVisit()
                        // The shared LocalConfig flag is copied into this fragment's state.
                        conferenceJoined = LocalConfig.conferenceJoined
                    }


                    else -> {}
                }
                // This runs after the when block, so a NEW_CONFERENCE restarts the peer connection
                // before the stored SDP is sent again.
                if(response.conferenceType == ConferenceType.NEW_CONFERENCE) {
                    challengeWebrtcRemoteRenderer(response)
                }
            }
            viewModel?.allError?.observe(owner) {
                videoView.perform {
                    Logger2.error(ApiFailureLog(it), true)
                }
                // Every error restarts the bandwidth timer after logging.
                startBandwidthTimer()
            }
        }
    }

    fun isChatAllowed(): Boolean {
        val region: String? = viewModel.conferenceResponse?.appointment?.region
        val appointmentType: String? = viewModel.conferenceResponse?.appointment?.visitType
        val restrictedVisits: Map<String, List<String>>? = viewModel.conferenceResponse?.webConfig?.httpConfig?.chatDisableRegionTypes
        // Chat is off only when the region's list contains the visit type. With a map of "A" to
        // ["x"], region "A" and type "x" give false. A missing config, region or type gives true.
        return if (restrictedVisits?.get(region)?.contains(appointmentType) == true) {
            false
        } else true
    }

    fun showVisitInvitationDialog() {
        // Any earlier dialog is dismissed so only one invitation dialog is held.
        alertDialog?.dismiss()
        // When the fragment is detached the context is null and no dialog is shown.
        context?.let {
            val title = resources.getString(R.string.new_visit_invitation_title)
            val text = resources.getString(R.string.new_visit_invitation_text)
            alertDialog = DialogHelper.showOkDialog(it, title, text, false)
        }
    }

    private fun challengeWebrtcRemoteRenderer(response: ConferenceResponse?) {
        // This is true only when the response and its type are non-null and a stored description
        // has non-empty text. A null response yields false.
        val reflected = response?.let {code->
            code.conferenceType != null &&
            !sessionDescription?.description.isNullOrEmpty()
        } ?: run {
            false
        }

        if (reflected) onCallRequest(sessionDescription)
    }

    override fun onCallRequest(description: SessionDescription?) {
        Logger2.info { "onCallRequest" }
        // The description is stored before sending so challengeWebrtcRemoteRenderer can replay it
        // later. A null argument also clears the stored value.
        sessionDescription = description
        // The request is sent silently. A null description sends nothing and only logs an error.
        description?.let { viewModel.callRequest(sdp = sessionDescription!!, isSilent = true) }
            ?: run { Logger2.error { "sdp is null" } }
    }

    override fun onObserverReady(isNewConferenceSession: Boolean) {
        if (isNewConferenceSession) {
            // callId is lateinit, and reading it before a NEW_CONFERENCE response assigns it
            // throws UninitializedPropertyAccessException.
            callId.let { viewModel?.new(it) }
        } else {
            viewModel?.rejoin(null)
        }
    }

    override fun onScreenShareRequestResult() {
        appAudioManager.startBluetooth()
        // Bluetooth starts either way. When sharing is stopped, the bandwidth view is stopped
        // instead of started.
        if (LocalConfig.stopBandwidthSharing) {
            noTranslation()
            stopBandwidthView()
            return
        }
        startBandwidthView()
    }

    @SuppressLint("WrongConstant")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attaching context is cast to Activity, and a non-Activity context throws
        // ClassCastException.
        activity = context as Activity
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger2.info { "Configuration changed: $newConfig" }

        // The inner check repeats isPresentationMode, so the orientation icon is always shown in
        // this branch.
        if (isPresentationMode) {
            // Hide or show the screen orientation icon depending on presentation mode
            requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).visibility = if(isPresentationMode) View.VISIBLE else View.GONE

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true
                enterLandscapePresentation()
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                isLandscape = false
                enterPortraitPresentation()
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
        // A null or empty sessionId marks a call start in the NEW_CONFERENCE and onConnected
        // paths.
        sessionId = arguments?.getString(ARG_SESSION_ID_KEY)
        // Bundle.getInt returns 0 when the key is absent, and the result is null only when there
        // are no arguments.
        sessionIndex = arguments?.getInt(ARG_INDEX_KEY)
        appAudioManager = startAudioManager()
        // EglBase is created here so it exists before onCreateView initialises both renderers with
        // its context.
        eglBase = getEglBaseInstance()
        iceServers.add(fullscreenVideoProxy)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        videoView = inflater.inflate(R.layout.activity_video, container, false)
        val pipRenderer = videoView.findViewById<SurfaceViewRenderer>(R.id.pip_video_view)
        pipRenderer.init(eglBase?.eglBaseContext, null)
        pipRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        // This draws the pip surface above the fullscreen SurfaceView.
        pipRenderer.setZOrderMediaOverlay(true)
        pipRenderer.setEnableHardwareScaler(true)
        // Only the pip renderer is mirrored. The fullscreen renderer is not.
        pipRenderer.setMirror(true)
        pipVideoProxy.setTarget(pipRenderer)
        val fullscreenRenderer = videoView.findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view)
        fullscreenRenderer.init(eglBase?.eglBaseContext, null)
        fullscreenRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        fullscreenRenderer.setEnableHardwareScaler(false /* enabled */)
        fullscreenRenderer.setMirror(false)
        fullscreenVideoProxy.setTarget(fullscreenRenderer)
        val binding = ActivityVideoBinding.bind(videoView)

        // Both view models are scoped to the activity, so they are shared with other fragments of
        // that activity and survive view recreation.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(activity.application)).get(ConferenceViewModel::class.java)
        participantViewModel = ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(activity.application)).get(ParticipantsViewModel::class.java)
        enableOrientationListener()
        binding.lifecycleOwner = this
        // The fragment instance is kept across configuration changes.
        retainInstance = true
        return videoView
    }

    override fun onDestroyView() {
        // Audio, token service, call and bandwidth view are torn down before the view itself is
        // destroyed.
        appAudioManager.stop()
        releaseRefreshTokenService()
        cleanUpCall()
        stopBandwidthView()
        super.onDestroyView()
    }

    @TargetApi(17)
    @Suppress("DEPRECATION")
    fun getEglBaseInstance(): EglBase {
        return  EglBase.create()
    }

    // -----Implementation of PeerConnectionClient.PeerConnectionEvents.---------
    override fun onLocalDescription(description: SessionDescription?) {

        val maxBitrateKbps = connectionparam?.videoMaxBitrate
        // This only logs. A positive value is logged, null logs an error, and zero or a negative
        // value logs nothing.
        if (maxBitrateKbps != null && maxBitrateKbps > 0) {
            Logger2.info { "Set video maximum bitrate: ${connectionparam?.videoMaxBitrate}" }
        } else if(maxBitrateKbps == null) {
            Logger2.error { "bitrate is null" }
        }
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        // Null candidates are ignored.
        candidate?.let { webRtcClient?.addRemoteIceCandidate(candidate) }
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {
        candidates?.let { webRtcClient?.removeRemoteIceCandidates(candidates) }
    }

    override fun onIceConnected() {
        Logger2.info { "onIceConnected" }
        // The request is acknowledged once ICE connects, and conferenceJoined is reset.
        viewModel.ackRequest()
        conferenceJoined = false
    }

    override fun onIceDisconnected() {
        Logger2.info(OnIceDisconnectedLog, false)
    }

    override fun onConnected() {
        Logger2.info(OnConnectedLog,false)

        startBandwidthTimer()

        startBandwidthView()

        // sessionId is cleared after the first connect, so the view setup below runs once per
        // session. Later calls only restart the bandwidth timer and view.
        if (sessionId.isNullOrEmpty()) {
            return
        }
        sessionId = null

        videoView.findViewById<View>(R.id.pip_video_view).visibility = View.VISIBLE

        if (isPresentationMode) {
            if (isLandscape) {
                videoView.findViewById<View>(R.id.fullscreen_chat_icon).visibility = View.INVISIBLE
                videoView.findViewById<View>(R.id.time_container).visibility = View.INVISIBLE
                videoView.findViewById<View>(R.id.presentation_screen_orientation).visibility = View.GONE
                videoView.findViewById<View>(R.id.presentation_layout).visibility = View.VISIBLE
                videoView.findViewById<View>(R.id.connected).visibility = View.VISIBLE
                // Landscape mode
                startPeerConnection()
            } else {
                // Portrait mode
                onConfigurationChanged(resources.configuration)
            }
        }
        // View changes are posted with runOnUiThread, so they run on the main thread whichever
        // thread delivers the callback.
        activity.runOnUiThread {
            videoView.findViewById<View>(R.id.container).visibility = View.VISIBLE
            val videoContainer = videoView.findViewById<FrameLayout>(R.id.media_container)
            // The container keeps its width, and its height is derived from that width by
            // adjustHeight.
            videoContainer.layoutParams = FrameLayout.LayoutParams(
                    videoContainer.width,
                    (adjustHeight(videoContainer.width).toInt()))
            (requireActivity() as WorkHomeActivity).disablePinnedParticipantView()
        }
    }

    override fun onDisconnected() {
        Logger2.info(OnDisconnectedLog, false)

        this.activity.runOnUiThread {
            // The disconnect is skipped when an exit was already requested.
            if (!exitRequested)
                disconnect(DisconnectionReason.UNKNOWN, DISCONNECTION_ON_DISCONNECT)
        }
    }

    override fun onPeerConnectionClosed() {
        Logger2.info { "onPeerConnectionClosed" }
    }

    override fun onPeerConnectionError(description: String?) {
        Logger2.info { "onPeerConnectionError: $description" }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes are ignored.
        if(requestCode != PERMISSIONS_REQUEST_CODE) return

        // Permissions are checked again from the activity rather than read from grantResults.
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

    override fun onRemoteDescription(sdp: SessionDescription) {
        Logger2.info(inRemoteDescriptionLog, false)
    }

    private val isNetworkAvailable: Boolean
        get() {
            val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val networkInfo = connMgr.activeNetworkInfo
            // The network counts as available only when an active network exists and reports
            // connected.
            return networkInfo != null && networkInfo.isConnected
        }

    private fun clearInvitationDialogContainer(){
        alertDialog?.let {
            // The dialog is dismissed only if showing, and the reference is kept.
            if (it.isShowing){
                it.dismiss()
            }
        }
    }

    private fun callError() {
        startBandwidthTimer()
        // Any API failure restarts the bandwidth timer and then disconnects with API_FAILED.
        disconnect(DisconnectionReason.API_FAILED, DISCONNECTION_ON_ERROR)
    }
}
