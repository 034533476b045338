/*
 * Describes one network call: config, URL, headers, optional timeout, validation flags;
 * processGuidValidation defaults to true.
 */
package org.kp.m.network

import org.kp.kpnetworking.request.BaseRequestConfig

interface NetworkRequest2 {
    val request: BaseRequestConfig

    val requestSpecificTimeout: Int?

    fun getUrl(): String

    fun getHeaders(): Map<String, String>

    val requiresDataValidation: Boolean

    fun processGuidValidation(): Boolean = true
}
