package org.kp.consumer.android.ivvsharedlibrary.features

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.util.TypedValue
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom.WaitingRoomFragment
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.model.ParticipantAnnouncementEvent
import org.kp.consumer.android.ivvsharedlibrary.model.ParticipantsRequestOptions
import org.kp.consumer.android.ivvsharedlibrary.util.ConnectionLiveData
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.ErrorMessageResolver
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.Role
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.SessionDescription

/**
 * Video visit screen. It turns conference and participant view-model events into UI changes, and
 * it receives WebRTC peer-connection and visit callbacks.
 */
class VideoFragment : VideoCallFragment(), PeerConnectionClient.PeerConnectionEvents,
        VisitCallback {

    companion object {
        /**
         * Tag used to find the waiting-room child fragment in childFragmentManager. It must match
         * the tag the fragment was added with, or lookups return null.
         */
        val waitingRoomTag: String = WaitingRoomFragment::class.java.simpleName
    }

    var webRtcClient: PeerConnectionClient? = null
    var alertDialog: AlertDialog? = null
    var isScreenShared = false
    var connected = false
    private lateinit var viewModel: ConferenceViewModel
    private lateinit var participantViewModel: ParticipantsViewModel
    /**
     * Reading this before viewModel is assigned throws UninitializedPropertyAccessException.
     */
    val isInSurvey: Boolean
        get() = viewModel.insideTheSurvey
    /**
     * This shadows Fragment.activity and must be assigned before the orientation listener,
     * presentation handling or error dialogs use it.
     */
    private lateinit var activity: Activity
    private var conferenceJoined = false
    private var callId: String? = null
    private var exitRequested = false
    var fullscreenPending = false

    var callEndedHandled = false
    var isDisconnecting = false

    var isControlsVisible = false

    var isBandwidthVisible = false

    /**
     * One shared timer, so cancel() followed by start() leaves only one retry pending.
     */
    private val retryTimer = RetryTimer()

    private val surveyPromptEvent = MutableLiveData<Event2<Any>>()

    fun setTopMargin(view: View, topMargin: Int) {
        // The view's layout params must be MarginLayoutParams or this cast throws. Only the top
        // margin changes; left, right and bottom are kept.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
        // Assigning layoutParams back requests a new layout so the margin takes effect.
        view.layoutParams = params
    }

    fun enableOrientationListener() {
        // Each call creates and enables another listener, and no reference to it is kept here.
        object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                if (isScreenShared) {
                    Logger2.majorInfo({ "onOrientationChanged: $orientation" }, true)

                    // True when the device is tilted well away from upright and upside-down
                    // portrait. For example, 90 or 270 gives true, while 10, 350 and 180 give
                    // false. ORIENTATION_UNKNOWN (-1, device flat) also gives false.
                    val odd = orientation <= 340 && orientation >= 20 && (160 > orientation || 200 < orientation)
                    // While the screen is shared, a landscape lock is relaxed to full sensor
                    // rotation only once the device is actually turned sideways.
                    if (activity.requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE && odd) {
                        activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR
                    }
                } else {
                    // Outside screen sharing, every orientation callback forces portrait again.
                    activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT // SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }.enable()
    }

    fun enterPresentationMode() {
        // The flags are set before applyPresentationMode so they are already in place when it
        // runs.
        isScreenShared = true
        isDisconnecting = false
        isControlsVisible = true

        // Unspecified lets the system choose the orientation during the presentation.
        activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        applyPresentationMode()
    }

    fun leaveConference() {
        // A tagged fragment is assumed to be a WaitingRoomFragment; the cast throws otherwise. Its
        // progress dialog is closed before the visit ends.
        val fragment = childFragmentManager.findFragmentByTag(waitingRoomTag)
        if (fragment != null) {
            (fragment as WaitingRoomFragment).closeProgressDialog()
        }
        endVisit()
        // The host is told only after endVisit has run.
        VideoVisitSessionController.vvEventHandler?.didEndVV()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so call this only once the view exists; the
     * observers are removed when the view is destroyed. Calling it twice for the same view
     * registers every observer twice.
     */
    fun observeViewModels() {
        // A null connectivity value leaves the banner as it is. True hides it and false shows it.
        ConnectionLiveData(requireContext()).observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    if (value) {
                        requireView().findViewById<LinearLayout>(R.id.networkBanner).visibility = View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.networkBanner).visibility = View.VISIBLE
                        // The text shrinks uniformly between 1 and 17 dip, in 1 dip steps, to fit
                        // the banner.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById<TextView>(R.id.networkBannerTextView),
                                1, 17, 1, TypedValue.COMPLEX_UNIT_DIP)
                    }
                }
            }
        })

        viewModel.leaveConferenceEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    // This local callId shadows the callId field.
                    val callId = c.contentIfNotHandled as String?
                    if (callId != null) {
                        Logger2.info({ "leaveConferenceEvent received" })
                        // Only a matching id while connected keeps the fragment alive. Then the
                        // call-end flow runs only if the work layout is already hidden. Any other
                        // id tears the whole visit down.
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
                            // before endVisit, and the host is notified last.
                            removeWaitingRoomFragments()
                            releaseRefreshTokenService()
                            endVisit()
                            VideoVisitSessionController.vvEventHandler?.didEndVV()
                        }
                    }
                }
            }
        })
        viewModel.sdp.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val sessionDescription = c.contentIfNotHandled as SessionDescription?
                    if (sessionDescription != null) {
                        // With no WebRTC client the description is dropped.
                        webRtcClient?.setLocalDescription(sessionDescription)
                    }
                }
            }
        })

        viewModel.newCandidateEvent.observe(viewLifecycleOwner, Observer { })

        viewModel.dialogCloseEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val exitFromVV = c.contentIfNotHandled as Unit?
                    if (exitFromVV != null) {
                        closeDialogs()
                    }
                }
            }
        })

        participantViewModel.dialogCloseEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val exitFromVV = c.contentIfNotHandled as Unit?
                    if (exitFromVV != null) {
                        closeDialogs()
                    }
                }
            }
        })

        viewModel.loadViewEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val loadview = c.contentIfNotHandled as Unit?
                    if (loadview != null) {
                        // The offer is created only after the view-load event, and only if a
                        // client exists.
                        webRtcClient?.createOffer()
                    }
                }
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val error = c.contentIfNotHandled as ApiResult?
                    if (error != null) {
                        when (error) {
                            is ApiResult.ServiceError -> {
                                VideoVisitSessionController.vvEventHandler?.onError()
                                // Any open dialog is dismissed first so alertDialog holds just one
                                // dialog. Error codes that are absent map to 0.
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

        surveyPromptEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    if (c.contentIfNotHandled != null) {
                        // The expire prompt is suppressed once exit is requested or while the
                        // survey is open.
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
                    // A null value is ignored, and the icon changes only while badgeShouldShow is
                    // true.
                    if (viewModel.badgeShouldShow) {
                        updateChatTabIcon(value)
                    }
                }
            }
        })

        viewModel.callEnded.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val endStartTime = c.contentIfNotHandled as Unit?
                    if (endStartTime != null) {
                        // This runs at most once: callEndedHandled blocks repeats. It is skipped
                        // after an exit request or once the conference is joined.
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

        viewModel.onHoldObservable.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val holdTimeStamp = c.contentIfNotHandled as ChatMessageModel?
                    if (holdTimeStamp != null) {
                        // The sender's participant name is used when known, otherwise the message
                        // origin. No hold toast is shown while the waiting room is visible.
                        var origin = participantViewModel.getUserFromID(holdTimeStamp.senderUUID)?.name
                            ?: holdTimeStamp.origin
                        if (!viewModel.isWaitingRoomVisible)
                            showToast(origin + " " + resources.getString(R.string.kp_hold_msg))
                    }
                }
            }
        })

        viewModel.onBandwidthObservable.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val holdTimeStamp = c.contentIfNotHandled as ChatMessageModel?
                    if (holdTimeStamp != null) {
                        val origin: String? = participantViewModel.getUserFromID(holdTimeStamp.senderUUID)?.name
                            ?: holdTimeStamp.origin
                        val packetLostMsg = getString(R.string.kp_packets_lost_for_other, origin)
                        showSnack(packetLostMsg, R.color.kp_dark_indigo)
                    }
                }
            }
        })

        viewModel.onMultiBandwidthObservable.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    if (c.contentIfNotHandled != null) {
                        val packetLostMsg = getString(R.string.kp_packets_lost_for_other_multi)
                        showSnack(packetLostMsg, R.color.kp_dark_indigo)
                    }
                }
            }
        })

        viewModel.onDismissBandwidthObservable.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val dismissingStarted = c.contentIfNotHandled as Unit?
                    if (dismissingStarted != null) {
                        val textView = requireView().findViewById<TextView>(R.id.networkLowTvOthers)
                        // The view may be absent, hence the safe call.
                        textView?.visibility = View.GONE
                    }
                }
            }
        })

        viewModel.muteObservable.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val mute = c.contentIfNotHandled as Boolean?
                    if (mute != null) {
                        val muteStatus = mute
                        val muteBtn = requireView().findViewById<CheckBox>(R.id.audio)
                        // Setting isChecked in code also fires any checked-change listener on the
                        // button.
                        muteBtn.isChecked = muteStatus
                    }
                }
            }
        })

        viewModel.startDismissBandwidthHandler.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val isFromLowBWOthers = c.contentIfNotHandled as Unit?
                    if (isFromLowBWOthers != null) {
                        startDismissBandwidthHandler()
                    }
                }
            }
        })

        viewModel.restartDismissBandwidthHandler.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val update = c.contentIfNotHandled as Unit?
                    if (update != null) {
                        restartDismissBandwidthHandler()
                    }
                }
            }
        })

        viewModel.onPresentationObservable.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val isPresenter = c.contentIfNotHandled as Boolean?
                    if (isPresenter != null) {
                        // Presentation starts directly only when the home tab is selected;
                        // otherwise the sharing dialog is shown first.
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
                                // The flag was just cleared, so this always resolves to GONE.
                                requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).visibility = if (isScreenShared) View.VISIBLE else View
                                        .GONE
                                updatePresentationLayout(false, false)
                                if (isBandwidthVisible) {
                                    // The orientation is released only while the bandwidth view is
                                    // shown.
                                    activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                                }
                                requireView().findViewById<RadioGroup>(R.id.tabs)?.visibility = View.VISIBLE
                                val help_tab = requireView().findViewById<RadioButton>(R.id.helpTab)
                                if (help_tab.isChecked) {
                                    // Restoring the tabs re-shows the title, so the help tab hides
                                    // it again.
                                    viewModel._hideTitle.value = Event2(Unit)
                                }
                            }
                        }
                    }
                }
            }
        })

        viewModel.onPresentationImageObservable.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val type = c.contentIfNotHandled as String?
                    if (type != null) {
                        // This only sets the flag; the layout and orientation changes happen in
                        // enterPresentationMode.
                        isScreenShared = true
                    }
                }
            }
        })

        viewModel.participantsEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val participantResponse = c.contentIfNotHandled as ParticipantsRequestOptions?
                    if (participantResponse != null) {
                        // For delete and update events, the handlers decide whether to refetch.
                        // Every other event always refetches the list.
                        var shouldGetParticipantList = true
                        if (participantResponse.event == "participant_delete") {
                            shouldGetParticipantList = removeParticipant(participantResponse.uuid, false)
                        } else if (participantResponse.event == "participant_update") {
                            // isMuted must be non-null for participant_update; the cast throws
                            // otherwise.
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

        viewModel.chatToastMessage.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val payload = c.contentIfNotHandled as ChatMessageModel?
                    if (payload != null) {
                        if (isChatAllowed()) {
                            // If no participant matches the sender, the text stays empty.
                            var text: String = ""
                            val participantList = participantViewModel.participantList
                            if (participantList != null) {
                                for (p in participantList) {
                                    // UUIDs are compared ignoring case. When several entries
                                    // match, the last one sets the text.
                                    if (payload.senderUUID.equals(p.uuid, ignoreCase = true)) {
                                        Logger2.error({ "chat toast sender found" })
                                        // A period is added unless the name already ends with one.
                                        // For example, "Ann" becomes "Ann." and "Ann." stays
                                        // "Ann.".
                                        val name = if (p.name.endsWith(".")) {
                                            p.name.trim()
                                        } else p.name.trim() + "."
                                        text = getString(R.string.kp_new_chat_message, name, payload.messageBody)
                                    }
                                }
                            }
                            val participantLayout: FrameLayout = requireView().findViewById(R.id.chat_fragment)
                            // The toast is shown only while the chat panel is not visible.
                            if (participantLayout.visibility != View.VISIBLE)
                                showToast(text)
                        }
                    }
                }
            }
        })
        participantViewModel.participantsListWaitingCheck.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val participantResponse = c.contentIfNotHandled as List<Participant>?
                    if (participantResponse != null) {
                        onParticipantsChanged(participantResponse)
                    }
                }
            }
        })

        viewModel.participantJoinEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val viewId = c.contentIfNotHandled as ParticipantAnnouncementEvent?
                    if (viewId != null) {
                        val participantList = participantViewModel.participantList
                        if (participantList != null) {
                            // A UUID that is not yet in the list counts as a new join and is
                            // queued. Known participants only get an audio SDK log entry.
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
                                for (p in participantList) {
                                    if (p.uuid == viewId.uuid) {
                                        participantViewModel.checkAndLogAudioSdkEvent(p, viewId.event)
                                        // One toast is shown per matching list entry.
                                        showToast((getString(R.string.kp_vv_left, p.name)))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        viewModel.leaveFromVisit.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as Unit?
                    if (contentIfNotHandled != null) {
                        leaveConference()
                    }
                }
            }
        })

        viewModel.hideTabs.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as Unit?
                    if (contentIfNotHandled != null) {
                        requireView().findViewById<RadioGroup>(R.id.tabs)?.visibility = View.GONE
                    }
                }
            }
        })

        viewModel.hideTitle.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as Unit?
                    if (contentIfNotHandled != null) {
                        hideViewVisibility(requireView().findViewById<ImageView>(R.id.logoView), requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout))
                    }
                }
            }
        })

        viewModel.updateMessageRole.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val chatMessage = c.contentIfNotHandled as ChatMessageModel?
                    if (chatMessage != null) {
                        for (p in participantViewModel.participantList) {
                            if (chatMessage.senderUUID == p.uuid) {
                                val role = p.role
                                // The icon is written into the message object itself. Unrecognised
                                // roles get the same icon as MEMBER_PROXY.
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

        viewModel.showThanksAlertObserver.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as Unit?
                    if (contentIfNotHandled != null) {
                        showThanksAlert()
                    }
                }
            }
        })
        viewModel.showExitVVFirstAlertObserver.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as Unit?
                    if (contentIfNotHandled != null) {
                        showVisitInvitationDialog()
                    }
                }
            }
        })

        viewModel.setupVV.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as Unit?
                    if (contentIfNotHandled != null) {
                        val response = viewModel.conferenceResponse
                        // The appointment id goes to crash reporting only once; analyticsStarted
                        // blocks repeats.
                        if (response != null && !analyticsStarted) {
                            VideoVisitSessionController.vvCrashReportingLogHandler?.crashReportingCustomValue("VideoVisit_appID", response.appointment.id)
                            analyticsStarted = true
                        }
                        // Views are initialised once per view model, as tracked by areViewsInit.
                        if (!viewModel.areViewsInit)
                            initViews()
                        if (!isChatAllowed()) {
                            // The chat tab is hidden whenever chat is not allowed. Nothing here
                            // shows it again.
                            requireView().findViewById<RadioButton>(R.id.chatTab)?.visibility = View.GONE
                        }
                    }
                }
            }
        })

        participantViewModel.errorMesssage.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as ApiResult?
                    if (contentIfNotHandled != null) {
                        // At most three retries are started, because callCount is not reset here.
                        // Cancelling first restarts the timer instead of stacking a second one.
                        if (callCount < 3) {
                            callCount++
                            retryTimer.cancel()
                            retryTimer.start()
                        }
                    }
                }
            }
        })

        viewModel.joinConferenceEvent.observe(viewLifecycleOwner, object : Observer<Event2<Any>> {
            override fun onChanged(c: Event2<Any>) {
                if (c != null) {
                    val contentIfNotHandled = c.contentIfNotHandled as Unit?
                    if (contentIfNotHandled != null) {
                        // Marks the conference as joined; the call-ended handler checks this flag
                        // and then skips its flow.
                        setJoinedConference(true)
                    }
                }
            }
        })

    }

}
