package org.kp.consumer.android.ivvsharedlibrary.features

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.features.chat.ChatFragment
import org.kp.consumer.android.ivvsharedlibrary.features.help.HelpFragment
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsFragment
import org.kp.consumer.android.ivvsharedlibrary.features.visit.AccessibilityHelper
import org.kp.consumer.android.ivvsharedlibrary.features.visit.AudioControlsUpdater
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.Role
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.SurfaceViewRenderer

class VideoFragment() : VideoCallFragment(),
        PeerConnectionClient.PeerConnectionEvents, VisitCallback {


    private var connected = false
    private var isBandwidthVisible = false
    private var audioStarted = false
    private lateinit var viewModel: ConferenceViewModel

    lateinit var handler: Handler
    lateinit var bandwidthHandler2: Handler

    private var isControlsVisible = false

    private var callStarted = false
    private var analyticsStarted: Boolean = false

    private var callCount = 0

    lateinit var logTag: String

    /**
     * Wires up the call controls, the audio device choices, the tabs and the video views.
     */
    fun initViews() {

        Logger2.info(InitViewsMessage)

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
                        // With no token service the tap is only logged, and no message is sent.
                        Logger2.error(ServiceNullCheckMessage)
                    }
                }
        // This checkbox has both a click listener and a checked-change listener. On a tap,
        // CompoundButton toggles first, so this listener runs before the click listener above.
        requireView().findViewById<CheckBox>(R.id.audio)
                .setOnCheckedChangeListener(MicrophoneCheckedListener(this))

        // Video Checkbox is changed
        val av: CheckBox = requireView().findViewById(R.id.video)
        av.setOnCheckedChangeListener(CameraCheckedListener(this))

        requireView().findViewById<View>(R.id.audio_view).setOnClickListener {
            Logger2.step(OutsideAudioControlsMessage)
            // A tap outside the audio choices closes them by restoring the video accessibility
            // state.
            setupVideoAccessibility()
        }

        requireView().findViewById<ImageView>(R.id.audio_control).setOnClickListener {
            Logger2.step(AudioControlHint)
            AudioControlsUpdater.showAudioContentLayout(view, resources, appAudioManager)
        }

        // These audio rows use safe calls, so a layout without them skips wiring silently. The
        // other lookups here assume their views exist.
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

        // Cancel picks no audio device and only restores video accessibility.
        requireView().findViewById<LinearLayout>(R.id.cancel_audio)?.setOnClickListener {
            Logger2.step(CancelAudioHint)

            setupVideoAccessibility()
        }

        setupVideoAccessibility()

        // The participants panel is created up front, so the participants tab finds it ready.
        childFragmentManager.beginTransaction().add(
                R.id.participants_fragment, ParticipantsFragment(), PARTICIPANTS_TAG).commit()

        requireView().findViewById<ImageView>(R.id.fragment_back_button).setOnClickListener {
            Logger2.step(BackButtonHint)
            popHelpBackStack()

            // After leaving the help back stack the back button hides itself, since there is
            // nothing left to go back to.
            hideViewVisibility(requireView().findViewById<ImageView>(R.id.fragment_back_button))
        }

        requireView().findViewById<RadioGroup>(R.id.tabs).setOnCheckedChangeListener @SuppressLint("SourceLockedOrientationActivity") { _, checkedId ->
            val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (checkedId == R.id.homeTab) {

                Logger2.step(HomeTabHint)

                showViewVisibility(requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout))
                showVideoLayout()
                removeChatFragment()
                resetVideoControls()

            } else if (checkedId == R.id.participantsTab) {

                Logger2.step(ParticipantsTabHint)
                // Every tab except home locks the activity to sensor portrait. Selecting home does
                // not undo that lock.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                isControlsVisible = false

                showViewVisibility(requireView().findViewById<AppBarLayout>(R.id.video_topbar_layout),
                        requireView().findViewById<FrameLayout>(R.id.participants_fragment))

                hideViewVisibility(requireView().findViewById<FrameLayout>(R.id.chat_fragment),
                        requireView().findViewById<FrameLayout>(R.id.help_fragment),
                        requireView().findViewById<ImageView>(R.id.fragment_back_button),
                        requireView().findViewById<TextView>(R.id.reset))

                // The add-participants button is hidden when the signed-in user has the guest
                // member role.
                if (viewModel.conferenceResponse?.signedInUser?.role == Role.GUEST_MEMBER.role) {
                    hideViewVisibility(requireView().findViewById<ImageView>(R.id.add_participants))
                }

                showFragmentTitle(R.string.kp_participants)
                showAddParticipants()

                // The video views are taken out of accessibility while a tab panel covers them.
                AccessibilityHelper.setAccessibilityForVideoViews(view, false)

                // The participants fragment is already added during init, so the tag check keeps a
                // second copy from being stacked. When it exists, its list is refreshed instead.
                if (childFragmentManager.findFragmentByTag(PARTICIPANTS_TAG) == null) {
                    childFragmentManager.beginTransaction().add(
                            R.id.participants_fragment, ParticipantsFragment(), PARTICIPANTS_TAG).commit()
                } else {
                    participantViewModel.getParticipants()
                }

                popHelpBackStack()
                // Pending hide messages are dropped so a delayed hide cannot run after the
                // controls are forced gone for this tab.
                clearHandlerMessages(handler)
                toggleVideoControls(View.GONE)
                removeChatFragment()

                // Focus moves to the title only when accessibility is on, so a screen reader
                // announces the tab that was opened.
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

                updateChatTabIcon(false)

                if (childFragmentManager.findFragmentByTag(CHAT_TAG) == null) {
                    childFragmentManager.beginTransaction().add(
                            R.id.chat_fragment, ChatFragment(), CHAT_TAG).commit()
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

                // This replaces the back-button listener set during init each time help is
                // selected. It keeps the same behaviour but logs a different hint.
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
            // Clearing before posting restarts the timeout on every tap, so repeated taps never
            // queue several hide messages.
            clearHandlerMessages(bandwidthHandler2)
            hideVideoControlsDelayed(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        }

        // This first auto-hide is posted on handler, which the tab branches clear. Taps on the
        // video use bandwidthHandler2 instead, and tab switches leave that handler untouched.
        hideVideoControlsDelayed(DELAY_MS, handler)

        // When the floating (pip) view is clicked, show the video controls and hide them again after a delay
        requireView().findViewById<SurfaceViewRenderer>(R.id.pip_video_view).setOnClickListener {
            Logger2.step(PipVideoHint)
            toggleVideoControls(View.VISIBLE)
            clearHandlerMessages(bandwidthHandler2)
            hideVideoControlsDelayed(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        }

        requireView().findViewById<View>(R.id.video_content_layout).setOnClickListener {
            Logger2.step(VideoContentTapMessage)

            toggleVideoControls(View.VISIBLE)
            clearHandlerMessages(bandwidthHandler2)
            hideVideoControlsDelayed(FADE_OUT_TIME_IN_MILLI_SECS, bandwidthHandler2)
        }

        // Switch the presentation between landscape and portrait
        requireView().findViewById<ImageView>(R.id.presentation_screen_orientation).setOnClickListener {
            Logger2.step(OrientationTapMessage)
            // Sensor landscape and free sensor orientation both count as landscape here. Any other
            // requested orientation takes the other branch, including the portrait lock set by the
            // tabs.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                    activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                changeScreenOrientation(true, false)
            } else {
                changeScreenOrientation(true, true)
            }
        }

        // This is called last, once every listener and the participants fragment are in place.
        onViewsInitialized()
    }

}
