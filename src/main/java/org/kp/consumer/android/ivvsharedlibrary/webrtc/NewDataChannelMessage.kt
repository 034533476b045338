/*
 * Builds a log line naming a new data channel by its label, read when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.DataChannel

class NewDataChannelMessage(private val channel: DataChannel) : () -> String {
    override fun invoke(): String {
        return "New Data channel ${channel.label()}"
    }
}
