/*
 * Builds a log line with the type of the description held by a SetLocalSdpRunnable.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class SetLocalSdpTypeMessage(private val runnable: SetLocalSdpRunnable) : () -> String {
    override fun invoke(): String {
        return "Set local SDP from ${runnable.description.type}"
    }
}
