/*
 * Describes a GET request to the given url whose response is parsed by a BlockerContentConverter
 * built from the supplied Gson and logger; the request type, url and converter go straight to
 * TimeoutRequestConfig.
 */
package org.kp.m.login.memberaccessblocker.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.login.memberaccessblocker.repository.remote.converter.BlockerContentConverter
import org.kp.mdk.log.KaiserDeviceLog

class FetchBlockerAemContentRequestConfig(
    url: String,
    gson: Gson,
    logger: KaiserDeviceLog
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.GET,
    url,
    BlockerContentConverter(gson, logger)
) {
}
