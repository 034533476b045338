/*
 * Holds the rows the app-flow screen currently shows, in display order.
 */
package org.kp.m.devtools.appflow.viewmodel

data class AppFlowViewState(
    val appFlowInfos: List<AppFlowItemState>
)
