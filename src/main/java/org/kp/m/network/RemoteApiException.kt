/*
 * Exception carrying a RemoteApiError and the response error body, which is empty unless given.
 */
package org.kp.m.network

data class RemoteApiException @JvmOverloads constructor(
    val remoteApiError: RemoteApiError,
    val responseErrorBody: String = ""
) : Exception()
