package org.kp.consumer.android.ivvsharedlibrary.features

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import java.util.Queue
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse
import org.kp.consumer.android.ivvsharedlibrary.features.help.AnswerFragment
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom.WaitingRoomFragment
import org.kp.consumer.android.ivvsharedlibrary.model.PacketLoss
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.Resolution
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.EglBase
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

class VideoFragment : VideoCallBaseFragment(), PeerConnectionClient.PeerConnectionEvents,
    VisitCallback {

    private lateinit var activity: Activity

    private lateinit var viewModel: ConferenceViewModel
    private lateinit var participantViewModel: ParticipantsViewModel

    companion object {

        /**
         * Reading either tag before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var helpFragmentTag: String
        lateinit var waitingRoomTag: String
    }

    private var exitRequested = false

    private lateinit var appAudioManager: AppAudioManager
    private var audioStarted = false
    private var videoEnabled = false


    var dialogCallback: DialogHelper.ConfirmListener? = null
    private var canExecute: Boolean = false

    private var canShowNetworkWarning = false

    /**
     * Pops up to two entries from the child back stack; the help title is restored only while the
     * help layout is visible.
     */
    fun popHelpBackStack() {
        childFragmentManager.popBackStack()
        childFragmentManager.popBackStack()

        val helpLayout = view?.findViewById<FrameLayout>(R.id.help_fragment)
        if (helpLayout != null && helpLayout.visibility == View.VISIBLE) {
            showFragmentTitle(R.string.kp_help)
        }

    }

    /**
     * The warning is shown at most once until canShowNetworkWarning is set again, and never during
     * the survey or after exit is requested.
     */
    override fun changeSelfNetworkVisibility(visibility: Int) {
        if (visibility == View.VISIBLE && canShowNetworkWarning) {
            if (!viewModel.insideTheSurvey && !exitRequested) {
                showSnack(getString(R.string.kp_unstable_network), R.color.kp_red)
                canShowNetworkWarning = false
                sendLowbandwidthMessage(true)
                startSendBandwidthHandler()
            }
        }
    }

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
        // Requires activity to be initialized and to be a FragmentActivity; otherwise the cast or
        // lateinit read throws.
        val fragment = (activity as FragmentActivity?)!!.supportFragmentManager.findFragmentByTag(
            logTag
        )
        if (fragment != null) (activity as FragmentActivity?)!!.supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    /**
     * The waiting room may live in the activity's manager or in this fragment's child manager, so
     * both are checked.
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
     * Runs only while canExecute is true and clears it first. Audio is enabled only if not muted
     * and not yet started; video starts only once per videoEnabled reset.
     */
    fun enableMediaAfterDelay() {
        if (canExecute) {
            canExecute = false
            if (connected) {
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
            // Handler() binds to the calling thread's Looper; after 3 * 1000 = 3000 ms
            // setCanExecute(true) reopens the gate, so repeat calls within those 3 seconds do
            // nothing.
            Handler().postDelayed({ setCanExecute(true) }, 3 * 1000L)
        }
    }


    /**
     * Null entries are skipped.
     */
    fun hideViewVisibility(vararg hiddenViews: View?) {
        for (targetView in hiddenViews) {
            targetView?.visibility = View.GONE
        }
    }


    /**
     * Each read calls EglBase.create() and returns a new instance.
     */
    val eglBaseInstance: EglBase
        get() = EglBase.create()

    /**
     * Looks up this appointment's region in vvBandwidth. A missing response, region or entry gives
     * "HD"; any other value, e.g. "FHD" or "hd", gives FHD.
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

    override val packetLostDescription: PacketLoss?
        get() = viewModel.conferenceResponse?.webConfig?.httpConfig?.packetLoss


    val conferenceResponse: AppointmentResponse?
        get() = viewModel.conferenceResponse

    fun hideWaitingFragment() {
        val fragmentLayout = requireView().findViewById<FrameLayout>(R.id.work_fragment_layout)
        // Returns early if the work layout is already hidden, so the teardown below runs once per
        // showing.
        if (fragmentLayout.visibility == View.GONE) return

        viewModel.waitingRoomVisible = false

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

        // Cleared so that enableMediaAfterDelay starts the video source again.
        videoEnabled = false

        enableMediaAfterDelay()

        parentFragment?.childFragmentManager?.popBackStack()
        requireView().findViewById<FrameLayout>(R.id.work_fragment_layout).visibility = View.GONE

        appAudioManager.unMuteAll()

        requireView().findViewById<RadioGroup>(R.id.tabs).check(R.id.homeTab)
        view?.findViewById<AppBarLayout>(R.id.waiting_topbar_layout)?.visibility =
            View.GONE

        webRtcClient?.startTimer()
        // Unlocks orientation so it follows the device again.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        //set audio device to the original one if needed
        val bluetoothDevice = AppAudioManager.AudioDevice.BLUETOOTH

        if (appAudioManager.currentAudioDevice == bluetoothDevice ||
            appAudioManager.currentAudioDevice == bluetoothDevice
        ) {
            appAudioManager.changeUserSelectedAudioDevice(bluetoothDevice)
        }
    }

    var callCount: Int = 0

    private var webRtcClient: PeerConnectionClient? = null

    var connectionparam: PeerConnectionClient.PeerConnectionParameters? = null
    private var alertDialog: AlertDialog? = null
    private var isLandscape = false
    private var audioMuted = false
    var isRunning = false
    private var connected = false
    private var sessionId: String? = null
    private var sessionDescription: SessionDescription? = null
    private var callStarted = false
    var analyticsStarted = false
    private lateinit var logTag: String
    lateinit var participantsUUIDJoinedQueue: Queue<String>
        private set


    fun sendCurrentUserPause() {
        if (viewModel.conferenceResponse != null) {
            // A null participant list returns without a log, unlike the null name and service
            // cases below.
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
            // Pause is sent only when the service state is 10; otherwise nothing is sent or
            // logged.
            if (usersService.state == 10) {
                usersService.sendPauseMessage(myName)
            }

        }
    }

    fun sendCurrentUserBandwidth() {
        if (viewModel.conferenceResponse != null) {
            val currentList = participantViewModel.participantList ?: return

            val usersService = viewModel.refreshTokenService
            if (usersService == null) {
                Logger2.error({ "Refresh token service is null" })
                return
            }

            // As with pause, the bandwidth message is sent only in state 10; a null current user
            // or name is skipped without logging.
            if (usersService.state == 10) {
                val currentUser = viewModel.getCurrentUserFromList(
                    currentList
                )
                currentUser?.let {
                    val myName = it.name
                    myName?.let { it1 -> usersService.sendBandwidthMessage(it1) }
                }
            }

        }
    }

    fun gotToAnswer(css: String, answer: String) {
        val helpFragment = AnswerFragment.newInstance(css, answer)
        val imageButton = view?.findViewById<ImageView>(R.id.fragment_back_button)
        showViewVisibility(imageButton)

        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Only with accessibility enabled does the back button get a description and take focus.
        if (accessibilityManager.isEnabled) {
            val backButton = requireView().findViewById<ImageView>(R.id.fragment_back_button)
            backButton.contentDescription = getString(R.string.kp_help_back)
            backButton.requestFocusFromTouch()
        }

        showFragmentTitle(R.string.kp_help)


        // helpFragmentTag is both the fragment tag and the back-stack name, so popping returns to
        // the previous help screen.
        childFragmentManager.beginTransaction().replace(
            R.id.help_fragment,
            helpFragment,
            helpFragmentTag
        ).addToBackStack(helpFragmentTag).commit()
    }
}
