/*
 * Holds the crash log rows shown; getAllAppFlows replaces the whole list on each load.
 */
package org.kp.m.devtools.crashlog.viewmodel

data class CrashLogViewState(val appFlowInfos: List<CrashLogItemState>)
