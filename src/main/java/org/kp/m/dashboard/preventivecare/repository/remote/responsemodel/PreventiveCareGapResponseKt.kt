/*
 * Returns businessError when set, else systemError, else an empty string.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.responsemodel

fun PreventiveCareGapResponse.getErrorMsg(): String {
    return businessError ?: systemError ?: ""
}
