/*
 * Response converter that only logs that it was called and returns null, so a request built with
 * it carries no parsed result.
 */
package org.kp.m.commons.http.converter

import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class NetworkConnectionDataConverter(private val logger: KaiserDeviceLog) : ResponseConverter {
    override fun convert(data: NetworkResponse): Any? {
        logger.d(TAG, "convert()")
        return null
    }

    companion object {
        private const val TAG = "Commons:NetworkConnectionDataConverter"
    }
}
