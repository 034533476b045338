/*
 * Builds a log line with the full SDP text of the description held by a SetLocalSdpRunnable.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class LocalSdpMessage(private val runnable: SetLocalSdpRunnable) : () -> String {
    override fun invoke(): String {
        return "Local SDP: ${runnable.description.description}"
    }
}
