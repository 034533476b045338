/*
 * Wraps a WebRTC peer connection for a video visit: it builds the factory, the local audio and
 * camera tracks and the connection, then drives the offer/answer exchange and ICE candidate
 * handling. Nearly every step is queued on one single-thread executor shared by all instances, so
 * native calls and state changes run one after another on a single worker. The caller constructs
 * the client, then calls createPeerConnectionFactory, createPeerConnection and createOffer, then
 * setLocalDescription once the remote SDP is known; SdpObserverImpl and PeerConnectionObserver
 * carry the flow forward from there. A one-second stats timer tracks received video loss to toggle
 * a poor-network indicator and periodically hands codec and loss maps to VideoAnalytics. close
 * tears everything down on the same executor and ends with onPeerConnectionClosed.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import android.content.Context
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.features.VisitCallback
import org.kp.consumer.android.ivvsharedlibrary.model.PacketLoss
import org.kp.consumer.android.ivvsharedlibrary.util.BlueTrinagleEnums
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.Resolution
import org.kp.consumer.android.ivvsharedlibrary.util.SdpMutator
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.CameraVideoCapturer
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.Logging
import org.webrtc.MediaConstraints
import org.webrtc.MediaConstraints.KeyValuePair
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.PeerConnection.IceGatheringState
import org.webrtc.PeerConnection.PeerConnectionState
import org.webrtc.PeerConnection.SignalingState
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.StatsObserver
import org.webrtc.StatsReport
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Owns the native WebRTC objects for one call. appContext is handed to library initialization, the
 * audio device module and the capturer, and processStats casts it to FragmentActivity to post
 * indicator changes to the UI thread. videoView is used both for signaling (new candidates, the
 * mid queue, SDP options) and for showing or hiding the poor-network indicator.
 */
public class PeerConnectionClient(
    private val appContext: Context?,
    private val rootEglBase: EglBase,
    peerConnectionParameters: PeerConnectionParameters,
    private val events: PeerConnectionEvents,
    val videoView: VisitCallback
) {
    /**
     * Holds settings for a data channel; it travels to this class inside PeerConnectionParameters.
     */
    class DataChannelParameters(
        val ordered: Boolean,
        val maxRetransmitTimeMs: Int,
        val maxRetransmits: Int,
        val protocol: String,
        val negotiated: Boolean,
        val id: Int
    )

    /**
     * Holds the call configuration read once at construction. A width, height or fps of 0 means
     * "use the default": createMediaConstraints turns 0x0 at 0 fps into 1280x720 at 30 fps.
     * videoCodec is matched against the codec names in the companion object, and the boolean flags
     * switch tracing, AEC dumps, hardware codecs, audio processing and field trials.
     */
    class PeerConnectionParameters(
        val videoCallEnabled: Boolean,
        val stereoAudio: Boolean,
        val tracing: Boolean,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoFps: Int,
        val videoMaxBitrate: Int,
        val videoCodec: String,
        val videoCodecHwAcceleration: Boolean,
        val videoFlexfecEnabled: Boolean,
        val videoMinBitrate: Int,
        val audioCodec: String?,
        val noAudioProcessing: Boolean,
        val aecDump: Boolean,
        val saveInputAudioToFile: Boolean,
        val useOpenSLES: Boolean,
        val disableBuiltInAEC: Boolean,
        val enableRtcEventLog: Boolean,
        val disableBuiltInNS: Boolean,
        val disableWebRtcAGCAndHPF: Boolean,
        val enableDtls: Boolean,
        val dataChannelParameters: DataChannelParameters
    )

    /**
     * Callbacks to the owner of the call. Every call site in this class invokes them from a task
     * on the shared executor, so implementations run on that worker thread, not the UI thread.
     */
    interface PeerConnectionEvents {
        fun onLocalDescription(desc: SessionDescription?)
        fun onIceCandidate(candidate: IceCandidate?)
        fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?)
        fun onIceConnected()
        fun onPeerConnectionClosed()
        fun onPeerConnectionError(description: String)
        /**
         * Receives the offer exactly as WebRTC created it; the mutated copy that is later applied
         * is kept in localSdp.
         */
        fun onCallRequest(sd: SessionDescription)
    }

    /**
     * Starts polling stats once per second; the null check makes repeated calls a no-op until
     * release cancels the timer and clears the field. Each tick asks the peer connection for
     * stats, and only when shouldLogBlueTriangleLog is true does the callback advance the second
     * counter and run processStats, so the poor-network indicator also depends on that flag.
     */
    fun startTimer() {
        if (statsTimer == null) {
            statsTimer = Timer()
            // A delay of 0 takes the first sample immediately; after that samples come every 1000
            // ms at a fixed rate.
            statsTimer!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (peerConnection != null) {
                        peerConnection!!.getStats(object : StatsObserver {
                            override fun onComplete(reports: Array<out StatsReport>?) {
                                // numberOfCompletedSeconds counts completed stats callbacks;
                                // processStats and the collectors compare it with
                                // statsIntervalSeconds to decide when to gather and send
                                // analytics.
                                if (shouldLogBlueTriangleLog){
                                    numberOfCompletedSeconds += 1
                                    processStats(appContext!!, reports, videoView)
                                }
                            }
                        }, null)
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Scans one batch of stats. For the received-video report it turns the cumulative packetsLost
     * and packetsReceived into one-second deltas and compares the loss ratio with the limit from
     * videoView. Five bad samples in a row set isPoorNetwork, and one good sample clears it.
     * Example: prev lost 10, now 14 gives 4; prev received 1000, now 1096 gives 96; the ratio is
     * 4/(96+4) = 0.04, which is above a 3 percent limit (0.03), so the streak grows. context must
     * be a FragmentActivity, or the cast throws.
     */
    fun processStats(context: Context?, reports: Array<out StatsReport>?, videoView: VisitCallback) {
        if (reports != null) {
            for (report in reports) {
                if (report.type == "ssrc" && report.id.contains("recv")) {
                    val statsMap = report.values.associate { it.name to it.value }
                    if (statsMap["mediaType"]?.contains("video") == true) {
                        // A missing packetsLost value counts as a delta of 0 and leaves
                        // lastPacketsLost unchanged, so the next delta is measured from the last
                        // value that was seen.
                        val packetloss = statsMap["packetsLost"]?.toInt()?.minus(prevPacketsLost) ?: 0
                        if (statsMap["packetsLost"] != null) {
                            lastPacketsLost = statsMap["packetsLost"]?.toInt()!!
                        }
                        val packetsReceived =
                            statsMap["packetsReceived"]?.toInt()?.minus(prevPacketsReceived) ?: 0
                        if (statsMap["packetsReceived"] != null) {
                            lastPacketsReceived = statsMap["packetsReceived"]?.toInt()!!
                        }
                        // Runs before the streak logic so that, on an interval tick, the
                        // cumulative lastPacketsLost just stored is what gets recorded.
                        collectVideoRxStats(statsMap)
                        if (packetsReceived > 0) {
                            val packetLost: PacketLoss? = videoView.packetLostDescription
                            // outgoingLossLimitPercent is a percentage, so it is divided by 100 to
                            // compare with the fraction; the denominator adds lost packets back in
                            // to get the number of packets expected.
                            if (packetLost != null && packetloss.toDouble() / (packetsReceived + packetloss) > packetLost.outgoingLossLimitPercent / 100f) {
                                lossStreak += 1
                                // The streak is compared with ==, so isPoorNetwork is set once at
                                // the fifth bad sample and stays set while the streak keeps
                                // growing, until a good sample resets both.
                                if (lossStreak == 5) {
                                    isPoorNetwork = true
                                }
                            } else if (packetLost == null) {
                                lossStreak = 0
                                isPoorNetwork = false
                                Logger2.error({ "PacketLostDescription is null" })
                            } else {
                                lossStreak = 0
                                isPoorNetwork = false
                            }
                        } else {
                            // No received packets in the last second also extends the streak, but
                            // it marks the network poor only when stallDetectionEnabled is true.
                            lossStreak += 1
                            if (lossStreak == 5 && stallDetectionEnabled) {
                                isPoorNetwork = true
                            }
                        }
                        // Rolling the baselines forward after each video sample keeps the next
                        // delta to one second of traffic.
                        prevPacketsLost = lastPacketsLost
                        prevPacketsReceived = lastPacketsReceived
                    }

                    // Each collector applies its own type, direction and media filters and writes
                    // to the maps only on the interval tick.
                    collectAudioRxStats(report)
                    collectAudioTxStats(report)
                    collectVideoTxStats(report)
                }
                // The counter is reset only while handling the last report of the batch, so the
                // collectors for every earlier report in the same batch still see the interval
                // tick. With an interval of 60 and one tick per second, the maps are sent about
                // once a minute.
                if (numberOfCompletedSeconds == statsIntervalSeconds && report === reports.last()) {
                    numberOfCompletedSeconds = 0
                    if (shouldLogBlueTriangleLog)
                        VideoAnalytics.logMediaStatisticsEvent(codecStats, lossStats)
                }
                // This branch runs for every report in the batch, not only video ones, so the
                // indicator is posted to the UI thread once per report and the final post reflects
                // the current isPoorNetwork.
                if (isPoorNetwork) {
                    val activity = context as FragmentActivity
                    activity.runOnUiThread {
                        Logger2.info({ "Showing poor network indicator" })
                        videoView.changeSelfNetworkVisibility(View.VISIBLE)
                    }
                } else {
                    val activity = context as FragmentActivity
                    activity.runOnUiThread {
                        videoView.changeSelfNetworkVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Queued behind any pending work, so tasks already submitted finish before teardown; release
     * then reports onPeerConnectionClosed.
     */
    fun close() {
        executor.execute { release() }
    }

    /**
     * The flag is stored even when no track exists yet, and createAudioTrack applies it to the
     * track it creates later.
     */
    fun setAudioEnabled(enable: Boolean) {
        executor.execute {
            audioEnabled = enable
            if (localAudioTrack != null) {
                localAudioTrack!!.setEnabled(audioEnabled)
            }
        }
    }

    /**
     * Stored for later use as well: createVideoTrack applies it to the local track and
     * createPeerConnectionInternal applies it to the remote video track.
     */
    fun setVideoEnabled(enable: Boolean) {
        executor.execute {
            videoEnabled = enable
            if (localVideoTrack != null) {
                localVideoTrack!!.setEnabled(videoEnabled)
            }
        }
    }

    /**
     * Records the send-side audio loss (the cumulative packetsLost, not a delta) and the codec
     * name on interval ticks; missing values fall back to 0 and an empty string.
     */
    private fun collectAudioTxStats(report: StatsReport) {
        if (report.type == "ssrc" && report.id.contains("send")) {
            val statsMap = report.values.associate { it.name to it.value }
            if (statsMap["transportId"]?.contains("audio") == true && numberOfCompletedSeconds == statsIntervalSeconds) {
                lossStats[BlueTrinagleEnums.audioTXpacketloss.toString()] =
                    statsMap["packetsLost"]?.toInt() ?: 0
                codecStats[BlueTrinagleEnums.audioTXcodec.toString()] = statsMap["googCodecName"] ?: ""
            }
        }
    }

    /**
     * Same as the send-side audio collector, but for receive reports, written under the audio RX
     * keys.
     */
    private fun collectAudioRxStats(report: StatsReport) {
        if (report.type == "ssrc" && report.id.contains("recv")) {
            val statsMap = report.values.associate { it.name to it.value }
            if (statsMap["transportId"]?.contains("audio") == true && numberOfCompletedSeconds == statsIntervalSeconds) {
                lossStats[BlueTrinagleEnums.audioRXpacketloss.toString()] =
                    statsMap["packetsLost"]?.toInt() ?: 0
                codecStats[BlueTrinagleEnums.audioRXcodec.toString()] = statsMap["googCodecName"] ?: ""
            }
        }
    }

    /**
     * Send-side video counterpart, selected by a transportId containing "video".
     */
    private fun collectVideoTxStats(report: StatsReport) {
        if (report.type == "ssrc" && report.id.contains("send")) {
            val statsMap = report.values.associate { it.name to it.value }
            if (statsMap["transportId"]?.contains("video") == true && numberOfCompletedSeconds == statsIntervalSeconds) {
                lossStats[BlueTrinagleEnums.videoTXpacketloss.toString()] =
                    statsMap["packetsLost"]?.toInt() ?: 0
                codecStats[BlueTrinagleEnums.videoTXcodec.toString()] = statsMap["googCodecName"] ?: ""
            }
        }
    }

    /**
     * Stores the cumulative received-video loss held in lastPacketsLost instead of reading it from
     * statsMap again, along with the codec name.
     */
    private fun collectVideoRxStats(statsMap: Map<String, String>) {
        if (numberOfCompletedSeconds == statsIntervalSeconds) {
            lossStats[BlueTrinagleEnums.videoRXpacketloss.toString()] = lastPacketsLost
            codecStats[BlueTrinagleEnums.videoRXcodec.toString()] = statsMap["googCodecName"] ?: ""
        }
    }

    /**
     * The check throws IllegalStateException on the caller's thread; the build itself is queued,
     * so it runs after the library initialization that the init block queued.
     */
    fun createPeerConnectionFactory(options: PeerConnectionFactory.Options?) {
        check(peerConnectionFactory == null) { "PeerConnectionFactory has already been constructed" }
        executor.execute { createPeerConnectionFactoryInternal(options) }
    }

    /**
     * Sinks and capturer are stored on the caller's thread before the task is queued, so
     * isVideoCallEnabled already reflects the capturer when the task runs. Failures are reported
     * through reportError and then rethrown on the executor thread.
     */
    fun createPeerConnection(
        localRender: VideoSink?,
        remoteRender: List<VideoSink?>?,
        videoCapturer: VideoCapturer?,
        signalingParameters: WebRtcBase?
    ) {
        if (peerConnectionParameters == null) {
            Logger2.error({ "Creating peer connection without initializing factory." })
            return
        }
        this.localSink = localRender
        this.remoteSinks = remoteRender
        this.videoCapturer = videoCapturer
        executor.execute {
            try {
                createMediaConstraints()
                createPeerConnectionInternal()
            } catch (e: Exception) {
                reportError("Failed to create peer connection: " + e.message)
                throw e
            }
        }
    }

    /**
     * isInitiator switches onSetSuccess to the offerer's path; the created SDP arrives in
     * sdpObserver.onCreateSuccess. Nothing happens after an error or before a connection exists.
     */
    fun createOffer() {
        executor.execute {
            if (peerConnection != null && !isError) {
                Logger2.info({ "Create offer" })
                isInitiator = true
                peerConnection!!.createOffer(sdpObserver, sdpMediaConstraints)
            }
        }
    }

    /**
     * Builds the connection on the executor once the factory exists. It uses unified-plan
     * semantics, MAXCOMPAT bundling and an empty ICE server list, always adds the audio track, and
     * adds the camera track and wires the remote renderers only for video calls. Media constraints
     * must already be built, because the tracks read the capture format and audioConstraints.
     */
    private fun createPeerConnectionInternal() {
        if (peerConnectionFactory == null || isError) {
            Logger2.error({ "Peerconnection factory is not created" })
            return
        }
        Logger2.info({ "Create peer connection." })
        // A fresh non-null list means remote candidates are buffered from now on, until
        // drainRemoteCandidates adds them once the descriptions are in place.
        queuedRemoteCandidates = ArrayList()
        val iceServers: ArrayList<PeerConnection.IceServer> = ArrayList()
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        peerConnection = peerConnectionFactory!!.createPeerConnection(rtcConfig, pcObserver)
        if (peerConnection == null) {
            Logger2.error({ "Failed to create peer connection." })
            return
        }
        // Reset here, so that only a later createOffer marks this side as the initiator.
        isInitiator = false
        Logging.enableLogToDebugOutput(Logging.Severity.LS_ERROR)
        val mediaStreamLabels = listOf("PEXIPKPaOS")
        // Both tracks get the same stream label, which puts them in one media stream for the
        // remote side.
        peerConnection!!.addTrack(createAudioTrack(), mediaStreamLabels)
        if (isVideoCallEnabled) {
            peerConnection!!.addTrack(createVideoTrack(videoCapturer), mediaStreamLabels)
            // With unified-plan semantics, adding a video track creates a transceiver whose
            // receiver already holds a remote video track, so the remote renderers can be attached
            // before negotiation.
            remoteVideoTrack = findRemoteVideoTrack()
            if (remoteVideoTrack != null && remoteSinks != null) {
                remoteVideoTrack!!.setEnabled(videoEnabled)
                for (remoteSink in remoteSinks!!) {
                    remoteVideoTrack!!.addSink(remoteSink)
                }
            } else {
                Logger2.error({ "Remote video track or remote sinks are null" })
            }
        }
        if (isVideoCallEnabled) {
            findVideoSender()
        }
        // The dump file is created or truncated under Download on external storage; detachFd hands
        // the descriptor to native code, which then owns it.
        if (peerConnectionParameters != null && peerConnectionParameters.aecDump) {
            try {
                val aecDumpFileDescriptor = ParcelFileDescriptor.open(
                    File(
                        Environment.getExternalStorageDirectory()
                            .path + File.separator
                                + "Download/audio.aecdump"
                    ), ParcelFileDescriptor.MODE_READ_WRITE or
                            ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
                )
                peerConnectionFactory!!.startAecDump(aecDumpFileDescriptor.detachFd(), -1)
            } catch (e: IOException) {
                Logger2.error({ "Can not open aecdump file: ${e.message}" })
            }
        } else if (peerConnectionParameters == null) {
            Logger2.error({ "peerConnectionParameters is null" })
        }

        Logger2.info({ "Peer connection created." })
    }

    /**
     * Fills the capture format and both constraint sets; createPeerConnection runs it right before
     * building the connection. Example: parameters 0x0 at 0 fps become 1280x720 at 30 fps, while
     * 640x480 at 15 fps is kept as is.
     */
    private fun createMediaConstraints() {
        if (isVideoCallEnabled) {
            videoWidth = peerConnectionParameters!!.videoWidth
            videoHeight = peerConnectionParameters.videoHeight
            videoFps = peerConnectionParameters.videoFps
            if (videoWidth == 0 || videoHeight == 0) {
                videoWidth = HD_VIDEO_WIDTH
                videoHeight = HD_VIDEO_HEIGHT
            }
            if (videoFps == 0) {
                videoFps = 30
            }
            Logging.d(
                "PCRTCClient",
                "Capturing format: ${videoWidth}x$videoHeight@$videoFps"
            )
        }
        audioConstraints = MediaConstraints()
        if (peerConnectionParameters != null) {
            // Turns off echo cancellation, gain control, high-pass filtering and noise suppression
            // together as mandatory constraints on the audio source.
            if (peerConnectionParameters.noAudioProcessing) {
                Logger2.info({ "Disabling audio processing" })
                audioConstraints!!.mandatory.add(KeyValuePair("googEchoCancellation", "false"))
                audioConstraints!!.mandatory.add(KeyValuePair("googAutoGainControl", "false"))
                audioConstraints!!.mandatory.add(KeyValuePair("googHighpassFilter", "false"))
                audioConstraints!!.mandatory.add(KeyValuePair("googNoiseSuppression", "false"))
            }
        } else {
            Logger2.error({ " PeerConnection param is null" })
        }
        sdpMediaConstraints = MediaConstraints()
        // Create SDP constraints.
        sdpMediaConstraints!!.mandatory.add(KeyValuePair("OfferToReceiveAudio", "true"))
        // Audio is always requested from the remote side; video is requested only when a video
        // call is possible.
        sdpMediaConstraints!!.mandatory.add(
            KeyValuePair(
                "OfferToReceiveVideo",
                java.lang.Boolean.toString(isVideoCallEnabled)
            )
        )
        Logger2.info({ "isVideoCallEnabled: ${isVideoCallEnabled}" })
    }

    /**
     * True only when the parameters allow video and a capturer has been supplied; release clears
     * the capturer, so this turns false after close.
     */
    val isVideoCallEnabled: Boolean
        get() {
            return videoCallEnabled && videoCapturer != null
        }

    /**
     * Adds every buffered remote candidate and then nulls the list, so addRemoteIceCandidate
     * passes later candidates straight to the connection. A second call finds null and does
     * nothing. Callers run on the executor with a non-null peerConnection.
     */
    private fun drainRemoteCandidates() {
        if (queuedRemoteCandidates != null) {
            Logger2.info({ "Add ${queuedRemoteCandidates!!.size} remote candidates" })
            for (candidate in queuedRemoteCandidates!!) {
                peerConnection!!.addIceCandidate(candidate)
            }
            queuedRemoteCandidates = null
        }
    }

    /**
     * Only camera capturers can switch; the null handler means no result is reported back.
     */
    private fun switchCameraInternal() {
        if (videoCapturer !is CameraVideoCapturer) {
            Logger2.info({ "Will not switch camera, video capturer is not a camera" })
            return
        }
        if (!isVideoCallEnabled || isError) {
            Logger2.error({
                "Failed to switch camera. Video: $isVideoCallEnabled. Error : $isError"
            })
            return
        }
        Logger2.info({ "Switch camera" })
        val cameraVideoCapturer = videoCapturer as CameraVideoCapturer
        cameraVideoCapturer.switchCamera(null)
    }

    fun switchCamera() {
        executor.execute { switchCameraInternal() }
    }

    /**
     * Draining first means the removal also covers candidates that were still buffered; otherwise
     * a later drain could add candidates that had already been removed.
     */
    fun removeRemoteIceCandidates(candidates: Array<out IceCandidate?>?) {
        executor.execute {
            if (peerConnection == null || isError) {
                return@execute
            }
            // Queued remote candidates are added before any are removed.
            drainRemoteCandidates()
            peerConnection!!.removeIceCandidates(candidates)
        }
    }

    /**
     * Read when an offer is mutated in onCreateSuccess, so it only affects offers created after
     * this call.
     */
    fun setBFFResolution(resolution: Resolution) {
        Logger2.info({ "BFF resolution: $resolution" })
        this.resolution = resolution
    }

    /**
     * Stores the remote SDP and applies the mutated local offer directly on the caller's thread.
     * It must come after onCallRequest, so that localSdp is set and the connection exists;
     * onSetSuccess then sends the local description and applies remoteSDP.
     */
    fun setLocalDescription(remotesdp: SessionDescription) {
        remoteSDP = remotesdp
        peerConnection!!.setLocalDescription(sdpObserver, localSdp)
    }

    /**
     * While the buffer list exists, candidates wait in it; after drainRemoteCandidates has run
     * they go straight to the connection.
     */
    fun addRemoteIceCandidate(candidate: IceCandidate) {
        executor.execute {
            if (peerConnection != null && !isError) {
                if (queuedRemoteCandidates != null) {
                    queuedRemoteCandidates!!.add(candidate)
                } else {
                    peerConnection!!.addIceCandidate(candidate)
                }
            }
        }
    }

    /**
     * Tears down in dependency order: AEC dump, timers, data channel and connection first, then
     * audio source, capture, video source and texture helper, then the factory and the EGL
     * context, and finally the closed event and tracer shutdown. An interruption while stopping
     * capture is rethrown as a RuntimeException, which ends the task before the later steps run.
     */
    private fun release() {
        if (peerConnectionFactory != null) {
            if (peerConnectionParameters!!.aecDump) {
                peerConnectionFactory!!.stopAecDump()
            }
        }
        Logger2.info({ "Closing peer connection." })
        timer.cancel()
        // Nulling the field lets a later startTimer create a new stats timer.
        statsTimer?.cancel()
        statsTimer = null
        if (dataChannel != null) {
            dataChannel!!.dispose()
            dataChannel = null
        }
        if (peerConnection != null) {
            peerConnection!!.dispose()
            peerConnection = null
        }
        Logger2.info({ "Closing audio source." })
        if (audioSource != null) {
            audioSource!!.dispose()
            audioSource = null
        }
        Logger2.info({ "Stopping capture." })
        if (videoCapturer != null) {
            try {
                videoCapturer!!.stopCapture()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
            videoCapturerStopped = true
            videoCapturer = null
        }
        Logger2.info({ "Closing video source." })
        if (videoSource != null) {
            videoSource!!.dispose()
            videoSource = null
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper!!.dispose()
            surfaceTextureHelper = null
        }
        localSink = null
        remoteSinks = null
        Logger2.info({ "Closing peer connection factory." })
        if (peerConnectionFactory != null) {
            peerConnectionFactory!!.dispose()
            peerConnectionFactory = null
        }
        try {
            // A failure to release the EGL context is logged and swallowed, so the closed event is
            // still sent.
            rootEglBase.release()
        } catch (e: RuntimeException) {
            e.localizedMessage?.let { message -> Logger2.error({ message }) }
        }
        Logger2.info({ "Closing peer connection done." })
        events.onPeerConnectionClosed()
        PeerConnectionFactory.stopInternalTracingCapture()
        PeerConnectionFactory.shutdownInternalTracer()
    }

    /**
     * Keeps the last sender whose track kind is "video"; senders without a track are skipped.
     */
    private fun findVideoSender() {
        for (sender in peerConnection!!.senders) {
            if (sender.track() != null) {
                val trackType = sender.track()!!.kind()
                if (trackType == VIDEO_TRACK_TYPE) {
                    Logger2.info({ "Found video sender." })
                    videoSender = sender
                }
            }
        }
    }

    /**
     * Returns the first receiver track that is a VideoTrack, or null if no transceiver carries one
     * yet.
     */
    private fun findRemoteVideoTrack(): VideoTrack? {
        for (transceiver in peerConnection!!.transceivers) {
            val track = transceiver.receiver.track()
            if (track is VideoTrack) {
                return track
            }
        }
        return null
    }

    /**
     * Creates the capture thread on the shared EGL context, ties the capturer to a new video
     * source and starts capture at the format computed by createMediaConstraints. capturer must be
     * non-null. The local renderer is attached to the new track.
     */
    private fun createVideoTrack(capturer: VideoCapturer?): VideoTrack? {
        surfaceTextureHelper = SurfaceTextureHelper.create(
            "CaptureThread", rootEglBase.eglBaseContext
        )
        videoSource = peerConnectionFactory!!.createVideoSource(capturer!!.isScreencast)
        capturer.initialize(surfaceTextureHelper, appContext, videoSource?.capturerObserver)
        capturer.startCapture(videoWidth, videoHeight, videoFps)
        localVideoTrack = peerConnectionFactory!!.createVideoTrack("KPVVPEXIPv0aOS", videoSource)
        localVideoTrack?.setEnabled(videoEnabled)
        localVideoTrack?.addSink(localSink)
        return localVideoTrack
    }

    /**
     * Uses audioConstraints from createMediaConstraints, which must run first because the property
     * is lateinit.
     */
    private fun createAudioTrack(): AudioTrack? {
        audioSource = peerConnectionFactory!!.createAudioSource(audioConstraints)
        localAudioTrack = peerConnectionFactory!!.createAudioTrack("KPVVPEXIPa0aOS", audioSource)
        localAudioTrack?.setEnabled(audioEnabled)
        return localAudioTrack
    }

    /**
     * Runs on the caller's thread, not the executor, and restarts capture at the stored format,
     * for example after stopVideoSource.
     */
    fun startVideoSource() {
        if (videoCapturer != null) {
            Logger2.info({ "Starting video source. $videoWidth  $videoHeight" })
            videoCapturer!!.startCapture(videoWidth, videoHeight, videoFps)
            videoCapturerStopped = false
        } else {
            Logger2.info({ "Cannot start video source. videoCapture : $videoCapturer, videoCapturerStopped : $videoCapturerStopped" })
        }
    }

    /**
     * Queued on the executor; videoCapturerStopped is set only when stopCapture returns normally.
     */
    fun stopVideoSource() {
        executor.execute {
            if (videoCapturer != null) {
                try {
                    videoCapturer!!.stopCapture()
                    videoCapturerStopped = true
                    Logger2.info({ "Stopped video source" })
                } catch (e: InterruptedException) {
                    Logger2.error({ "Failed to stop video source: ${e.message}" })
                }
            }
        }
    }

    val timer = Timer()
    /**
     * Passed to createPeerConnection, so every connection event comes back through this observer.
     */
    val pcObserver: PeerConnectionObserver = PeerConnectionObserver()
    /**
     * Used for createOffer and for setting both descriptions, so onSetSuccess sees each set in
     * turn.
     */
    val sdpObserver: SdpObserverImpl = SdpObserverImpl()
    private val videoCallEnabled: Boolean = peerConnectionParameters.videoCallEnabled
    /**
     * Always false, which makes onDataChannel return before registering an observer.
     */
    private val registerDataChannelObserver = false
    private var localVideoTrack: VideoTrack? = null
    private var remoteVideoTrack: VideoTrack? = null
    private var videoSender: RtpSender? = null
    private var audioEnabled = true
    private var localAudioTrack: AudioTrack? = null
    private var dataChannel: DataChannel? = null
    /**
     * prev* hold the cumulative counts from the previous sample and last* the newest ones; their
     * difference is the per-second delta used in processStats.
     */
    private var prevPacketsLost = 0
    private var prevPacketsReceived = 0
    /**
     * Counts consecutive bad or empty samples; reaching 5 sets isPoorNetwork.
     */
    private var lossStreak = 0
    private var lastPacketsLost = 0
    private var lastPacketsReceived = 0
    private var isPoorNetwork = false
    private var stallDetectionEnabled = false
    private var statsTimer: Timer? = null
    /**
     * Number of stats ticks between analytics uploads.
     */
    private var statsIntervalSeconds = 60
    var numberOfCompletedSeconds = 0
    var shouldLogBlueTriangleLog: Boolean = true
        private set
    /**
     * Keyed by the enum names; values are overwritten on each interval and never cleared.
     */
    var codecStats: HashMap<String, String> = HashMap()
    var lossStats: HashMap<String, Int> = HashMap()
    var initialized: Boolean = true;
    private val peerConnectionParameters: PeerConnectionParameters? = peerConnectionParameters

    private var peerConnectionFactory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null
    private var audioSource: AudioSource? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var videoSource: VideoSource? = null
    private var useIsacCodec: Boolean = false;
    /**
     * Starts true because capture only begins in createVideoTrack.
     */
    var videoCapturerStopped: Boolean = true;
    /**
     * Set once by reportError and cleared only when a new factory is built; while set, offers,
     * candidate changes, camera switches and SDP callbacks are skipped.
     */
    private var isError: Boolean = false;
    private var localSink: VideoSink? = null
    private var remoteSinks: List<VideoSink?>? = null
    private var videoWidth: Int = 0;
    private var videoHeight: Int = 0;
    private var videoFps: Int = 0;
    private lateinit var audioConstraints: MediaConstraints
    private lateinit var sdpMediaConstraints: MediaConstraints
    private var resolution: Resolution? = null;
    /**
     * null means candidates go straight to the connection; a list means they are buffered.
     */
    private var queuedRemoteCandidates: MutableList<IceCandidate>? = null
    private var isInitiator = false
    /**
     * The mutated local offer that setLocalDescription applies and that onSetSuccess sends out.
     */
    var localSdp: SessionDescription? = null
    var remoteSDP: SessionDescription? = null
        private set
    private var videoCapturer: VideoCapturer? = null
    private var videoEnabled: Boolean = true;


    /**
     * Builds the Java audio device module for playout and recording. Every record or playout error
     * is logged and passed to reportError, which reports only the first one to events; start and
     * stop callbacks are only logged.
     */
    fun createJavaAudioDevice(): AudioDeviceModule {
        if (!peerConnectionParameters!!.useOpenSLES) {
            Logger2.warning({ "External OpenSLES ADM not implemented yet." })
        }
        val audioRecordErrorCallback: JavaAudioDeviceModule.AudioRecordErrorCallback =
            object : JavaAudioDeviceModule.AudioRecordErrorCallback {
                override fun onWebRtcAudioRecordInitError(errorMessage: String) {
                    Logger2.error({ "onWebRtcAudioRecordInitError: $errorMessage" })
                    reportError(errorMessage)
                }

                override fun onWebRtcAudioRecordStartError(
                    errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
                    errorMessage: String
                ) {
                    Logger2.error({ "onWebRtcAudioRecordStartError: $errorCode. $errorMessage" })
                    reportError(errorMessage)
                }

                override fun onWebRtcAudioRecordError(errorMessage: String) {
                    Logger2.error({ "onWebRtcAudioRecordError: $errorMessage" })
                    reportError(errorMessage)
                }
            }

        val audioTrackErrorCallback: JavaAudioDeviceModule.AudioTrackErrorCallback =
            object : JavaAudioDeviceModule.AudioTrackErrorCallback {
                override fun onWebRtcAudioTrackInitError(errorMessage: String) {
                    Logger2.error({ "onWebRtcAudioTrackInitError: $errorMessage" })
                    reportError(errorMessage)
                }

                override fun onWebRtcAudioTrackStartError(
                    errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode,
                    errorMessage: String
                ) {
                    Logger2.error({ "onWebRtcAudioTrackStartError: $errorCode. $errorMessage" })
                    reportError(errorMessage)
                }

                override fun onWebRtcAudioTrackError(errorMessage: String) {
                    Logger2.error({ "onWebRtcAudioTrackError: $errorMessage" })
                    reportError(errorMessage)
                }
            }

        val audioRecordStateListener =
            object : JavaAudioDeviceModule.AudioRecordStateCallback {
                override fun onWebRtcAudioRecordStart() {
                    Logger2.info({ "Audio recording starts" })
                }

                override fun onWebRtcAudioRecordStop() {
                    Logger2.info({ "Audio recording stops" })
                }
            }

        val audioTrackStateCallback =
            object : JavaAudioDeviceModule.AudioTrackStateCallback {
                override fun onWebRtcAudioTrackStart() {
                    Logger2.info({ "Audio playout starts" })
                }

                override fun onWebRtcAudioTrackStop() {
                    Logger2.info({ "Audio playout stops" })
                }
            }

        // Hardware echo cancellation and noise suppression stay on unless the matching disable
        // flag is set.
        return JavaAudioDeviceModule.builder(appContext)
            .setUseHardwareAcousticEchoCanceler(!peerConnectionParameters.disableBuiltInAEC)
            .setUseHardwareNoiseSuppressor(!peerConnectionParameters.disableBuiltInNS)
            .setAudioRecordErrorCallback(audioRecordErrorCallback)
            .setAudioTrackErrorCallback(audioTrackErrorCallback)
            .setAudioRecordStateCallback(audioRecordStateListener)
            .setAudioTrackStateCallback(audioTrackStateCallback)
            .createAudioDeviceModule()
    }

    /**
     * Runs on the executor. It clears isError, optionally starts tracing to a file on external
     * storage, builds the audio module and codec factories, and creates the factory. The audio
     * module is released right after the factory is built, so this class keeps no reference to it.
     */
    private fun createPeerConnectionFactoryInternal(options: PeerConnectionFactory.Options?) {
        isError = false
        if (peerConnectionParameters != null && peerConnectionParameters.tracing) {
            PeerConnectionFactory.startInternalTracingCapture(
                Environment.getExternalStorageDirectory().absolutePath + File.separator
                        + "webrtc-trace.txt"
            )
        } else {
            Logger2.error({ "tracing value is null" })
        }
        useIsacCodec = peerConnectionParameters?.audioCodec == AUDIO_CODEC_ISAC
        if (peerConnectionParameters != null) {
            if (peerConnectionParameters.saveInputAudioToFile) {
                if (!peerConnectionParameters.useOpenSLES) {
                    Logger2.info({ "Enable recording of microphone input audio to file" })
                } else {
                    Logger2.error({ "Recording of input audio is not supported for OpenSL ES" })
                }
            }
        } else {
            Logger2.error({ "peerConnectionParameters value is null" })
        }
        val admDelegate: AudioDeviceModule? = createJavaAudioDevice()

        if (options != null) {
            Logger2.info({ "Factory networkIgnoreMask option: ${options.networkIgnoreMask}" })
        }
        // The Elvis fallback compares against false when parameters are null, which yields false.
        // Example: videoCodec "H264 High" enables the high profile, while "H264 Baseline" does
        // not.
        val enableH264HighProfile =
            VIDEO_CODEC_H264_HIGH == (peerConnectionParameters?.videoCodec ?: false)

        val encoderFactory: VideoEncoderFactory
        val decoderFactory: VideoDecoderFactory
        // Hardware factories share the root EGL context; the middle true enables the Intel VP8
        // encoder. Without hardware acceleration, software codecs are used for both directions.
        if (peerConnectionParameters != null && peerConnectionParameters.videoCodecHwAcceleration) {
            encoderFactory = DefaultVideoEncoderFactory(
                rootEglBase.eglBaseContext,
                true,
                enableH264HighProfile
            )
            decoderFactory = DefaultVideoDecoderFactory(rootEglBase.eglBaseContext)
        } else {
            encoderFactory = SoftwareVideoEncoderFactory()
            decoderFactory = SoftwareVideoDecoderFactory()
        }

        // Create peer connection factory.
        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setAudioDeviceModule(admDelegate)
            .setVideoEncoderFactory(encoderFactory)
            .setVideoDecoderFactory(decoderFactory)
            .createPeerConnectionFactory()
        Logger2.info({ "Peer connection factory created." })

        admDelegate?.release()
    }

    // Implementation detail: observe ICE & stream changes and react accordingly.
    inner class PeerConnectionObserver : PeerConnection.Observer {
        /**
         * Stays NEW until gathering completes, then becomes COMPLETE; no other state is stored.
         */
        var iceState: IceGatheringState = IceGatheringState.NEW
            private set

        /**
         * Called on a WebRTC thread; forwarding is queued on the executor. Each candidate is sent
         * together with the current local description through videoView.
         */
        override fun onIceCandidate(candidate: IceCandidate) {
                Logger2.info({ "New ICE candidate: ${candidate.sdpMid}, gathering state: $iceState" })
                executor.execute {
                    events.onIceCandidate(candidate)
                    if (peerConnection != null) {
                        val sd = peerConnection!!.localDescription
                        videoView.sendNewCandidate(sd, candidate)
                    } else {
                        Logger2.error({ "PeerConnection is null" })
                    }
                }
        }

        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
            executor.execute { events.onIceCandidatesRemoved(candidates) }
        }

        override fun onSignalingChange(newState: SignalingState) {
            Logger2.info({ "SignalingState: $newState" })
        }

        override fun onRenegotiationNeeded() {
            Logger2.info({ "onRenegotiationNeeded" })
        }

        /**
         * Attaches the first remote video track to the first remote sink, so remoteSinks must be
         * non-null and non-empty when a stream with video arrives.
         */
        override fun onAddStream(stream: MediaStream) {
            Logger2.info({ "onAddStream" })
            if (stream.videoTracks.size > 0) {
                Logger2.info({ "Remote stream video tracks: ${stream.videoTracks.size}" })
                val remoteVideoTrack = stream.videoTracks[0]
                remoteVideoTrack.addSink(remoteSinks!![0])
            }
            if (stream.audioTracks.size > 0) {
                val remoteAudioTrack = stream.audioTracks[0]
                remoteAudioTrack.setEnabled(true)
            }
        }

        override fun onRemoveStream(stream: MediaStream) {
            Logger2.info({ "onRemoveStream" })
        }

        override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {
        }

        /**
         * Because registerDataChannelObserver is false, channels are only logged.
         */
        override fun onDataChannel(dc: DataChannel) {
            Logger2.info({ "New data channel: ${dc.label()}" })
            if (!registerDataChannelObserver) {
                return
            }

            dc.registerObserver(DataChannelObserver(dc))
        }

        /**
         * Only COMPLETE is stored, and it triggers sending the queued mid data through videoView.
         */
        override fun onIceGatheringChange(newState: IceGatheringState) {
            Logger2.info({ "IceGatheringState: $newState" })
            if (newState == IceGatheringState.COMPLETE) {
                iceState = newState
                videoView.sendMidQueue()
            }
        }

        override fun onSelectedCandidatePairChanged(
            event: CandidatePairChangeEvent
        ) {
            Logger2.info({ "Selected candidate pair changed: $event" })
        }

        /**
         * Logged from the executor so the entry is ordered with the other queued work.
         */
        override fun onConnectionChange(newState: PeerConnectionState) {
            executor.execute { Logger2.info({ "PeerConnectionState: $newState" }) }
        }

        override fun onIceConnectionChange(newState: IceConnectionState) {
            executor.execute { Logger2.info({ "IceConnectionState: $newState" }) }
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
            Logger2.info({ "IceConnectionReceiving changed to $receiving" })
        }
    }

    // Implementation detail: handle offer creation/signaling and answer setting,
    // as well as adding remote ICE candidates once the answer SDP is set.
    inner class SdpObserverImpl : SdpObserver {
        /**
         * Answers are only logged. For offers, a mutated copy built from shouldAppendFHD and the
         * current resolution becomes localSdp, and the owner gets the unmutated offer. Nothing is
         * applied here; setLocalDescription does that later.
         */
        override fun onCreateSuccess(origSdp: SessionDescription) {
            Logger2.info({ "SDP created: ${origSdp.type}" })
            if (origSdp.type == SessionDescription.Type.ANSWER) {
                Logger2.info({ "Answer SDP created: ${origSdp.type}" })
            } else {
                localSdp = SessionDescription(
                    origSdp.type, SdpMutator(origSdp).mutatedSPD(
                        videoView.shouldAppendFHD(), resolution
                    )
                )
                executor.execute { events.onCallRequest(origSdp) }
            }
        }

        /**
         * Handles each successful description set. On the offerer's side, the first success has no
         * remote description yet, so the local SDP is sent and remoteSDP is applied; the second
         * success drains the buffered candidates and reports onIceConnected. On the other side, a
         * present local description sends it and drains the candidates.
         */
        override fun onSetSuccess() {
            executor.execute {
                if (peerConnection == null || isError) { return@execute }
                Logger2.info({ "Set SDP success" })
                if (isInitiator) {
                    if (peerConnection!!.remoteDescription == null) {
                        Logger2.info({ "Local SDP set successfully" })
                        Logger2.info({ "Sending local description" })
                        events.onLocalDescription(localSdp)
                        peerConnection!!.setRemoteDescription(sdpObserver, remoteSDP)
                    } else {
                        Logger2.info({ "Remote SDP set successfully" })
                        drainRemoteCandidates()
                        events.onIceConnected()
                    }
                } else {
                    if (peerConnection!!.localDescription != null) {
                        Logger2.info({ "Local SDP set successfully" })
                        events.onLocalDescription(localSdp)
                        drainRemoteCandidates()
                    } else {
                        Logger2.info({ "Remote SDP set successfully" })
                    }
                }
            }
        }

        /**
         * Both failure paths go through reportError, so only the first failure reaches events.
         */
        override fun onCreateFailure(error: String) {
            reportError("createSDP error: $error")
        }
        override fun onSetFailure(error: String) {
            reportError("setSDP error: $error")
        }
    }

    /**
     * Logs every error at once, but only the first one reaches onPeerConnectionError and sets
     * isError; the check runs on the executor so concurrent reports cannot both pass it.
     */
    private fun reportError(error: String) {
        Logger2.error({ "Peerconnection error: $error" })
        executor.execute {
            if (!isError) {
                events.onPeerConnectionError(error)
                isError = true
            }
        }
    }

    // Data channel communication
    inner class DataChannelObserver(dc: DataChannel) : DataChannel.Observer {
        /**
         * Logs buffer, state and message events for the channel it was created with.
         */
        private var dataChannel: DataChannel = dc

        override fun onBufferedAmountChange(previousAmount: Long) {
            val dataChannelLabel = dataChannel.label()
            Logger2.info({ "Data channel buffered amount changed: $dataChannelLabel: $previousAmount" })
        }

        override fun onStateChange() {
            val dataChannelLabel = dataChannel.label()
            val dataChannelState = dataChannel.state()
            Logger2.info({ "Data channel state changed: $dataChannelLabel: $dataChannelState" })
        }

        /**
         * Message contents are not read; only the kind of message is logged.
         */
        override fun onMessage(buffer: DataChannel.Buffer) {
            if (buffer.binary) {
                Logger2.info({ "Received binary message over ${dataChannel.label()}" })
                return
            }
            Logger2.info({ "Received text message over ${dataChannel.label()}" })
        }
    }

    companion object {
        /**
         * Matches the kind string that WebRTC reports for video tracks; findVideoSender compares
         * against it.
         */
        const val VIDEO_TRACK_TYPE = "video"
        private const val AUDIO_CODEC_ISAC = "ISAC"
        private const val HD_VIDEO_WIDTH = 1280
        private const val HD_VIDEO_HEIGHT = 720

        /**
         * Builds the field-trial string by concatenating "Name/Group/" entries; the Intel VP8
         * trial is always included. Example: FlexFEC on and the AGC flag off give the FlexFEC
         * entries followed by the Intel VP8 entry. The parameters must be non-null.
         */
        fun getFieldTrials(peerConnectionParameters: PeerConnectionParameters?): String {
            var fieldTrials = ""
            if (peerConnectionParameters!!.videoFlexfecEnabled) {
                fieldTrials += VIDEO_FLEXFEC_FIELDTRIAL
                Logger2.info({ "Enable FlexFEC field trial." })
            }
            fieldTrials += VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL
            if (peerConnectionParameters.disableWebRtcAGCAndHPF) {
                fieldTrials += DISABLE_WEBRTC_AGC_FIELDTRIAL
                Logger2.info({ "Disable WebRTC AGC field trial." })
            }
            return fieldTrials
        }

        /**
         * Maps both H264 variants to "H264" and keeps "VP9"; every other name, including an
         * unknown one, becomes "VP8".
         */
        fun normalizeVideoCodec(peerConnectionParameters: PeerConnectionParameters?): String {
            val videoCodec: String = peerConnectionParameters!!.videoCodec
            if (videoCodec == VIDEO_CODEC_H264_HIGH || videoCodec == VIDEO_CODEC_H264_BASELINE) {
                return VIDEO_CODEC_H264
            } else if (videoCodec == VIDEO_CODEC_VP9) {
                return VIDEO_CODEC_VP9
            }

            return VIDEO_CODEC_VP8
        }

        private const val VIDEO_CODEC_VP8 = "VP8"
        private const val VIDEO_CODEC_VP9 = "VP9"
        private const val VIDEO_CODEC_H264 = "H264"
        private const val VIDEO_CODEC_H264_BASELINE = "H264 Baseline"
        private const val VIDEO_CODEC_H264_HIGH = "H264 High"
        private const val VIDEO_FLEXFEC_FIELDTRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/"
        private const val VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/"
        private const val DISABLE_WEBRTC_AGC_FIELDTRIAL = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/"
        /**
         * Lives in the companion object, so all clients share one worker thread and their tasks
         * run strictly in submission order.
         */
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
    /**
     * Runs after all property initializers above it. The field trials are computed on the caller's
     * thread, and the initialization task is queued first, so it runs before the factory build
     * queued by createPeerConnectionFactory. Internal tracing is always enabled here and shut down
     * again in release.
     */
    init {
        Logger2.info({ "Preferred video codec: ${normalizeVideoCodec(peerConnectionParameters)}" })
        val fieldTrials = getFieldTrials(peerConnectionParameters)
        // Initializes the WebRTC library with the field trials on the worker thread.
        executor.execute {
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(appContext)
                    .setFieldTrials(fieldTrials)
                    .setEnableInternalTracer(true)
                    .createInitializationOptions()
            )
        }
    }
}
