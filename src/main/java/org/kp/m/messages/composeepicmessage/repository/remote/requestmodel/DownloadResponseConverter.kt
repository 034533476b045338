/*
 * Turns a network reply into its raw bytes for attachment downloads. It returns null when there is
 * no reply, or when reading the bytes throws an IOException, which is logged as a warning instead
 * of being rethrown.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.requestmodel

import java.io.IOException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class DownloadResponseConverter(val logger: KaiserDeviceLog) : ResponseConverter {

    override fun convert(networkResponse: NetworkResponse?): ByteArray? = convertToByteArray(networkResponse)

    /**
     * convert only delegates here, so callers of either method get the same null rules.
     */
    fun convertToByteArray(networkResponse: NetworkResponse?): ByteArray? {
        var byteArray: ByteArray? = null
        networkResponse?.let {
            try {
                byteArray = it.bytes
            } catch (e: IOException) {
                logger.w(LOG_TAG, "Exception while decoding the byteArray from data bytes", e)
            }
        }
        return byteArray
    }

    companion object {
        private const val LOG_TAG = "Messages:DownloadResponseConverter"
    }
}
