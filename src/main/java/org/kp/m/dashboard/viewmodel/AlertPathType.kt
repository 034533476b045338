/*
 * Lists the ways an alert can be opened, each with its string form in type.
 */
package org.kp.m.dashboard.viewmodel

enum class AlertPathType(val type: String) {
    IN_APP("In_App"),
    WEB_VIEW("webview"),
    NATIVE("native")
}
