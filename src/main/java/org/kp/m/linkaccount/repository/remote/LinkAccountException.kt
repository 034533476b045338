/*
 * Exception carrying an error code, 1007 unless given, and an optional remote API error.
 */
package org.kp.m.linkaccount.repository.remote

import org.kp.m.network.RemoteApiError

data class LinkAccountException @JvmOverloads constructor(
    val errorCode: Int = 1007,
    val remoteApiError: RemoteApiError? = null
) : Exception()
