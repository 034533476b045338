/*
 * Events the crash log view model emits; ShareLog carries the share subject.
 */
package org.kp.m.devtools.crashlog.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class CrashLogEvent : ViewModelMarker {
    data class ShareLog(val subject: String) : CrashLogEvent()
}
