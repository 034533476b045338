/*
 * Builds a log line naming the video codec that PeerConnectionClient.getPreferredVideoCodec
 * returns for the given parameters; the codec is looked up each time the message is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class PreferredVideoCodecMessage(private val peerConnectionParameters: PeerConnectionParameters) :
    () -> String {
    override fun invoke(): String {
        return "Preferred video codec: ${PeerConnectionClient.getPreferredVideoCodec(peerConnectionParameters)}"
    }
}
