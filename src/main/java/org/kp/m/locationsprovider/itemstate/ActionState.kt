/*
 * Closed set of six singleton action states, letting when expressions cover every case without
 * else.
 */
package org.kp.m.locationsprovider.itemstate

sealed class ActionState {
    object Initial : ActionState()
    object Submitting : ActionState()
    object Confirmed : ActionState()
    object Cancelled : ActionState()
    object Timeout : ActionState()
    object Dismissed : ActionState()
}
