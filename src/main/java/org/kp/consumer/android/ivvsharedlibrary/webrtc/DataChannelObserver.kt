/*
 * Logs activity on a single WebRTC data channel: changes to its buffered amount, changes to its
 * state, and incoming messages. Binary messages are logged without their content. Text messages
 * are copied out of their buffer and decoded as UTF-8 before logging.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import java.nio.charset.Charset

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.DataChannel

class DataChannelObserver(private val dataChannel: DataChannel) :
    DataChannel.Observer {
    /**
     * The amount argument is not logged; the line shows the channel's label and its current state.
     */
    override fun onBufferedAmountChange(amount: Long) {
        Logger2.info({
            "Data channel buffered amount changed: ${dataChannel.label()}: ${dataChannel.state()}"
        })
    }

    override fun onStateChange() {
        Logger2.info({
            "Data channel state changed: ${dataChannel.label()}: ${dataChannel.state()}"
        })
    }

    override fun onMessage(buffer: DataChannel.Buffer) {
        if (buffer.binary) {
            Logger2.info({
                "Received binary msg over $dataChannel"
            })
            return
        }
        val data = buffer.data
        // The array is sized by capacity, not by remaining bytes, so the whole buffer is read only
        // when its position is zero and its limit equals its capacity.
        val bytes = ByteArray(data.capacity())
        // ByteBuffer.get fills the whole array and moves the position forward; it throws
        // BufferUnderflowException if fewer bytes than the array's length remain.
        data[bytes]
        val strData = String(bytes, Charset.forName("UTF-8"))
        Logger2.info({
            "Got msg: $strData over $dataChannel"
        })
    }
}
