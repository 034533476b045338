/*
 * Carries a numeric error code, 100 by default, and an optional remote error.
 */
package org.kp.m.settings.saveareaofcare.repository.remote

import org.kp.m.network.RemoteApiError

data class AreaOfCareException(
    val errorCode: Int = 100,
    val remoteApiError: RemoteApiError? = null
) : Exception()
