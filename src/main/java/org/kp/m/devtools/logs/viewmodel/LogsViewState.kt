/*
 * Holds the rows of the logs screen in display order.
 */
package org.kp.m.devtools.logs.viewmodel

data class LogsViewState(
    val allLogs: List<LogsItemState>
)
