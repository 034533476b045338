/*
 * Describes a plain GET request built on the timeout-configured base, with the URL and response
 * converter supplied by the caller.
 */
package org.kp.m.appts.data.http.requests

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.network.converter.ResponseConverter

class AppointmentGetRequest(url: String, converter: ResponseConverter) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.GET,
    url,
    converter
)
