/*
 * Builds a log message for a newly added WebRTC media stream that lists its video tracks when
 * invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.MediaStream

class AddStreamTracksMessage(private val stream: MediaStream) : () -> String {
    override fun invoke(): String {
        return "onAddStream videoTracks${stream.videoTracks}"
    }
}
