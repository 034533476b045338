/*
 * Row state for one crash log entry, with the crash log view type as its default.
 */
package org.kp.m.devtools.crashlog.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.devtools.crashlog.model.CrashLogInfo
import org.kp.m.devtools.crashlog.view.CrashLogViewType

data class CrashLogItemState(
    val appFlowInfo: CrashLogInfo,
    override val viewType: CrashLogViewType = CrashLogViewType.CrashLog,
    val searchText: String = ""
) : ViewTypeItem {
    /**
     * Copied from appFlowInfo.name once, when the item is constructed.
     */
    val log_name = appFlowInfo.name
}
