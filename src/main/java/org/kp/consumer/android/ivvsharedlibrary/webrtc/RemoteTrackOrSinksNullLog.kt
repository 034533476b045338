package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the remote video track or its sinks are
 * null.
 */
internal object RemoteTrackOrSinksNullLog : () -> String {
    override fun invoke(): String {
        return "remoteVideoTrack or remoteSinks is null"

    }

}
