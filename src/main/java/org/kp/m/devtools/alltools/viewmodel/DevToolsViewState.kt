/*
 * Carries the sorted developer tool rows and the current app name.
 */
package org.kp.m.devtools.alltools.viewmodel

data class DevToolsViewState(
    val devTools: List<DevToolsItemState>,
    val appName: String
)
