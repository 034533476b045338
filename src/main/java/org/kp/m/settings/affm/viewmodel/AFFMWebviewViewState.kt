/*
 * Holds the web view's session-update flag and a delete-step marker.
 */
package org.kp.m.settings.affm.viewmodel

data class AFFMWebviewViewState(
    val deleteStep: Int = 0,
    var updateSession: Boolean = false
)
