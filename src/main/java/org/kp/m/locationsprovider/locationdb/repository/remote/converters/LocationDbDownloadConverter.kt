/*
 * Turns the network response for the location database download into its raw body bytes, logging a
 * warning and returning null when reading them throws an IOException, so callers get either data
 * or null.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote.converters

import java.io.IOException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class LocationDbDownloadConverter(private val kaiserDeviceLog: KaiserDeviceLog) : ResponseConverter {

    companion object {
        private const val TAG = "LocationProvider:LocationDbDownloadRemoteConverter"
    }

    override fun convert(data: NetworkResponse): ByteArray? {
        return try {
            data.bytes
        } catch (e: IOException) {
            kaiserDeviceLog.w(TAG, "Exception while decoding the byteArray from data bytes",e)
            null
        }
    }
}
