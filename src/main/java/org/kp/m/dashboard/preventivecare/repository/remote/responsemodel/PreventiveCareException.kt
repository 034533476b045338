/*
 * Exception carrying a business message and/or a remote API error type.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.responsemodel

import org.kp.m.network.RemoteApiError

data class PreventiveCareException(
    val businessError: String = "",
    val remoteApiError: RemoteApiError? = null
) :
    Exception()
