/*
 * Login lifecycle states used by SessionManagerImpl; Failed carries the error message.
 */
package org.kp.m.epicmychart.session

sealed class SessionState {
    object LoggedOut : SessionState()
    object InProgress : SessionState()
    object LoggedIn : SessionState()
    class Failed(val error: String) : SessionState()
}
