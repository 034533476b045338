package org.kp.consumer.android.ivvsharedlibrary.features

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.appbar.AppBarLayout
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.features.survey.SurveyFragment
import org.kp.consumer.android.ivvsharedlibrary.features.visit.AccessibilityHelper
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger
import org.kp.consumer.android.ivvsharedlibrary.util.Role
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class VideoFragment : VideoCallFragment(),
	PeerConnectionClient.PeerConnectionEvents,
	VisitCallback {

	var canExecute = false

	var analyticsStarted = false
	var callCount = 0
	var joinedConference = false
	var screenShared = false
	var shouldHoldMessageNotDisplay = false
	var shouldSendBandwidthMessage = false

	private var bandwidthHandler: Handler? = null

	private var videoEnabled: Boolean = false
	private var connected: Boolean = false
	private lateinit var viewModel: ConferenceViewModel
	private lateinit var activity: Activity
	private var callId: String? = null
	private var exitRequested: Boolean = false


	override fun onResume() {
		super.onResume()
		Logger.info({ "onResume" })

		// While screen sharing, the current orientation lock is kept. Otherwise the activity may
		// rotate freely again.
		if (!screenShared) {
			activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
		}

		val actionBarProxy = (activity as AppCompatActivity).supportActionBar
		actionBarProxy?.hide()

		// Media is re-enabled only outside the waiting room, matching onStop, which leaves media
		// alone while the waiting room is visible.
		if (!viewModel.isWaitingRoomVisible) {
			enableMediaAfterDelay()
		}
		observeViewModels()

		// Register video fragment broadcast events.
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
			receiver,
			IntentFilter().apply {
				addAction("refresh_error")
				addAction(PARTICIPANT_WAITLIST_CHECK)
			}
		)

		// Reset on every resume so the next onStop sends the pause message again, unless something
		// sets the flag in between.
		shouldHoldMessageNotDisplay = false

		// The tabs are hidden in landscape, and also whenever the survey is open.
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
		// Everything below runs only while connected. The waiting-room checks keep the camera and
		// video source running while the waiting room is showing, even in the background.
		if (connected) {
			// Once set, this flag suppresses the pause message until the next onResume clears it.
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

		val window = activity.window
		window.statusBarColor = ContextCompat.getColor(activity, R.color.kpblue)
		startCall()
		showWaitingRoom(null)
		scheduleDelayedTask(DELAY_MS, handler)
	}

	fun showExpireDialog() {
		disableVideo()
		alertDialog?.dismiss()
		// The dialog message is callId. If callId is null, only an error is logged, but the
		// earlier dialog is already dismissed.
		callId?.let {
			alertDialog = DialogHelper.showOkDialog(
				requireContext(),
				null, it, false,
				dialogCallback
			)
		} ?: Logger.error({ "expireMessage is null" })
	}

	fun updateChatTabIcon(badgeVisible: Boolean) {
		val drawableTop = if (badgeVisible) {
			// A checked chat tab gets the blue notification variant of the badge.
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

			// setCompoundDrawables draws nothing useful without bounds, so the intrinsic size is
			// applied first.
			drawableTop.setBounds(0, 0, w, h)

			requireView().findViewById<RadioButton>(R.id.chatTab)
				.setCompoundDrawables(null, drawableTop, null, null)
		}

		viewModel.badgeShouldShow = false
	}

	fun handleCallEnd() {
		val survey = requireView().findViewById<FrameLayout>(R.id.work_fragment_layout)

		// A visible survey means the call already ended once, so a repeated end event only leaves
		// the conference.
		if (survey.visibility == View.VISIBLE) {
			Logger.info({ "Survey already shown, leaving conference" })
			leaveConference()
			return
		}

		if (viewModel.shouldSkipSurvey()) {
			releaseCall()
			viewModel.showThanksAlertDialog()
		} else {
			val topbar = requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout)
			showViewVisibility(topbar) // Ensure the top bar is visible while the survey is shown
			showVideoLayout()

			viewModel.insideTheSurvey = true
			// The tag check keeps a repeated call end from stacking a second survey fragment.
			if (childFragmentManager.findFragmentByTag(SURVEY_FRAGMENT_TAG) == null) {
				childFragmentManager.beginTransaction()
					.add(R.id.survey_fragment, SurveyFragment(), SURVEY_FRAGMENT_TAG)
					.addToBackStack(SURVEY_FRAGMENT_TAG)
					.commit()
			}
			setupSkipSurvey()
			// The call is released after the survey is queued, so the survey replaces the video
			// area.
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
		view?.findViewById<RadioButton>(R.id.chatTab)?.isChecked = false
	}

	/**
	 * Restart handler which will dismiss the view after the specified time.
	 */
	fun restartDismissBandwidthHandler() {
		// Removing the callback first leaves a single pending dismissal, so each call pushes the
		// dismissal back by bandwidthDismissDelay.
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

	override fun sendLowbandwidthMessage(lowBandwidth: Boolean) {
		val httpConfig = viewModel.conferenceResponse?.webConfig?.httpConfig

		val enableNotifyBitRate =
			httpConfig?.packetLoss?.enableNotifyOtherUsers as Boolean

		// Nothing is sent or stopped unless enableNotifyOtherUsers is set. When it is set and
		// bandwidth has recovered, the bandwidth view is stopped.
		if (enableNotifyBitRate && lowBandwidth) {
			sendCurrentUserBandwidth()
		} else if (enableNotifyBitRate) {
			stopSendBandwidthView()
		}
	}

	override fun sendMidQueue() {
		val localSdp = webRtcClient?.localSdp
		// Without a local SDP nothing is sent and only an error is logged.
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
		// sdpedit is looked up by appointment region. A missing map, region or entry gives false.
		return viewModel.conferenceResponse?.webConfig?.httpConfig?.sdpedit?.get(region) == true
	}

	fun showAddParticipants() {
		val role = conferenceResponse?.signedInUser?.role
		// Only patients and member proxies can add participants. Other roles never see the button.
		if (Role.PATIENT.role == role || Role.MEMBER_PROXY.role == role) {
			val add = requireView().findViewById<ImageView>(R.id.add_participants)
			add.visibility = View.VISIBLE
		}
	}

	fun showThanksAlert() {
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
		val toast = Toast(activity)
		val view =
			(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
				R.layout.toast_view,
				null
			)
		toast.view = view
		val textView = view.findViewById<TextView>(R.id.custom_toast_view)
		textView.text = msg
		// This is a bottom-centred toast, lifted 120 px.
		toast.setGravity(Gravity.BOTTOM, 0, 120)
		toast.duration = Toast.LENGTH_LONG
		toast.show()
	}

	fun showViewVisibility(vararg shownViews: View?) {
		// Null views are skipped.
		for (view: View? in shownViews) {
			view?.visibility = View.VISIBLE
		}
	}
}
