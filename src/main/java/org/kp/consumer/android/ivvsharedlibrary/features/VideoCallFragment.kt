/*
 * Provides shared helpers for a WebRTC video call screen. It picks a camera capturer, preferring
 * front-facing devices, and builds peer connection parameters sized from a capture format. It
 * shows snackbars over the full-screen video view and starts an audio manager whose device-change
 * callback refreshes the audio controls only while they are visible. It also reports denied camera
 * and microphone permissions as events. VideoSinkProxy lets frames flow to a sink that is attached
 * later. The helpers that call requireView or requireContext need the fragment attached with its
 * view created.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.features.visit.AudioControlsUpdater
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager.AudioDevice
import org.kp.consumer.android.ivvsharedlibrary.util.BlueTrinagleEnums
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.webrtc.PeerConnectionClient
import org.webrtc.CameraEnumerationAndroid.CaptureFormat
import org.webrtc.CameraEnumerator
import org.webrtc.Logging
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

open class VideoCallFragment : Fragment() {

    /**
     * Scans the devices in two passes, front-facing first and then the rest, and returns the first
     * non-null capturer. It returns null if no device yields one, or if any exception occurs
     * during enumeration or creation, which is logged.
     */
    fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer? {
        val deviceNames = enumerator.deviceNames
        val displayDeviceCapability = null
        var captureFormat: CaptureFormat? = displayDeviceCapability

        // First, try to find front facing camera
        Logging.d(VideoFragment.TAG, "Looking for front facing cameras.")
        try {
            for (deviceName in deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Logging.d(VideoFragment.TAG, "Creating front facing camera capturer.")
                    val videoCapturer = enumerator.createCapturer(deviceName, null)
                    val fmt: List<CaptureFormat> = enumerator.getSupportedFormats(deviceName)

                    // maxByOrNull picks the widest supported format, so formats of 640x480 and
                    // 1280x720 give 1280x720. An empty list gives null, which is logged as null.
                    captureFormat = fmt.toMutableList().maxByOrNull { it.width }
                    Logger2.info({ "width: ${captureFormat?.width} height ${captureFormat?.height}" })
                    if (videoCapturer != null) {
                        return videoCapturer
                    }
                }
            }

            // Front facing camera not found, try something else
            Logging.d(VideoFragment.TAG, "Looking for other cameras.")
            // This pass is reached only when no front-facing device produced a non-null capturer.
            for (deviceName in deviceNames) {
                if (!enumerator.isFrontFacing(deviceName)) {
                    Logging.d(VideoFragment.TAG, "Creating other camera capturer.")
                    val videoCapturer = enumerator.createCapturer(deviceName, null)
                    val fmt: List<CaptureFormat> = enumerator.getSupportedFormats(deviceName)
                    fmt.toMutableList().maxByOrNull { it.width }

                    val supportedFormats: List<CaptureFormat> = enumerator.getSupportedFormats(deviceName)
                    captureFormat = supportedFormats.toMutableList().maxByOrNull { it.width }
                    if (videoCapturer != null) {
                        return videoCapturer
                    }
                }
            }
        } catch (ex: Exception) {
            Logger2.error({ "could no create video capturer" })
            Logger2.error({ ex.stackTraceToString() })
            return null
        }
        return null
    }

    /**
     * The format's width and height are passed positionally and fall back to 0 when the format is
     * null. The other arguments are fixed, including VP8 as the video codec and opus as the audio
     * codec.
     */
    fun createPeerConnectionParameters(captureFormat: CaptureFormat?) = PeerConnectionClient.PeerConnectionParameters(
        true, false,
        false, captureFormat?.width?:0, captureFormat?.height?:0, 0, 0, "VP8", true, false, 0, "opus", false,
        false, false, false, false, false, false, false, false,
        PeerConnectionClient.DataChannelParameters(true, -1, -1, "", false, -1)
    )

    fun showSnack(text: String, colorRes: Int) {
        // The snackbar is anchored to the full-screen video renderer, so requireView throws if the
        // fragment's view does not exist.
        val snackbar = Snackbar.make(requireView().findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view), text, Snackbar.LENGTH_LONG)
        val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView //To change max line
        // Allows up to three lines so that longer messages are not cut short.
        textView.maxLines = 3
        // colorRes must be a color resource id, which is resolved against the current context.
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), colorRes))
        snackbar.show()
    }

    fun startAudioManager(): AppAudioManager {
        val audioManager = AppAudioManager.create(requireContext())
        // The listener is invoked on audio device changes, and the icon is refreshed only for
        // controls that exist and are visible.
        audioManager.start(object : AppAudioManager.AudioDeviceListener {
            override fun onAudioDeviceChanged(selectedAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {
                Logger2.info({ "Audio Manager Event: Selected Audio Device - ${selectedAudioDevice?.name}" })
                // view can be null once the view is gone, and the safe calls then skip the update.
                view?.findViewById<ImageView>(R.id.audio_control)?.let {
                    if (it.visibility == View.VISIBLE) {
                        // Reads audioManager.currentAudioDevice rather than the
                        // selectedAudioDevice argument.
                        AudioControlsUpdater.updateAudioControlIcon(view, resources, audioManager.currentAudioDevice)
                    }
                }

                view?.findViewById<View>(R.id.audio_content_layout)?.let {
                    if (it.visibility == View.VISIBLE) {
                        AudioControlsUpdater.updateAudioChangeContent(view, audioManager)
                    }
                }
            }
        })
        return audioManager
    }

    /**
     * The value sent is inverted because the event records denial: a granted permission sends
     * "false" and a denied one sends "true". Nothing is sent while vvEventHandler is null.
     */
    fun trackAudioPermissionInBlueTriangle(audioPermission: Boolean) {
        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(BlueTrinagleEnums.browserPermisionIsSpeakerDenied.toString(), if (audioPermission)"false" else "true")
    }

    fun trackCameraPermissionInBlueTriangle(cameraPermission: Boolean) {
        VideoVisitSessionController.vvEventHandler?.trackEventsWithString(BlueTrinagleEnums.browserPermisionIsMediaDenied.toString(), if (cameraPermission)"false" else "true")
    }

    /**
     * Only CAMERA and RECORD_AUDIO entries are reported, each as denied. Other permissions are
     * ignored, and a repeated entry is reported again.
     */
    fun trackMissingPermissionsInBlueTriangle(missingPermissions: Array<String>) {
        for (missingPermission in missingPermissions) {
            when (missingPermission) {
                Manifest.permission.CAMERA -> trackCameraPermissionInBlueTriangle(false)
                Manifest.permission.RECORD_AUDIO -> trackAudioPermissionInBlueTriangle(false)
            }
        }
    }


    /**
     * Implements the VideoSink interface.
     */
    class VideoSinkProxy : VideoSink {
        /**
         * Stays null until setTarget is called, and frames arriving before that are dropped.
         */
        private var targetSink: VideoSink? = null

        fun getTarget(): VideoSink? = targetSink

        /**
         * Synchronized with setTarget, so a frame is never delivered while the target is being
         * swapped.
         */
        @Synchronized
        override fun onFrame(frame: VideoFrame) {
            if (getTarget() == null) {
                Logging.d(VideoFragment.TAG, "Dropping frame in proxy because target is null.")
                return
            }

            getTarget()?.onFrame(frame)
        }

        /**
         * Replaces the current target. Because the parameter is non-null, this method cannot reset
         * the target to null.
         */
        @Synchronized
        fun setTarget(target: VideoSink) {
            targetSink = target
        }
    }
}
