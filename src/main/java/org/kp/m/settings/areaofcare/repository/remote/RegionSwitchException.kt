/*
 * Carries either a business error message or a remote API error for a failed region switch.
 */
package org.kp.m.settings.areaofcare.repository.remote

import org.kp.m.network.RemoteApiError

data class RegionSwitchException @JvmOverloads constructor(val businessError: String = "",
                                 val remoteApiError: RemoteApiError? = null) : Exception()
