/*
 * Wraps one recorded app-flow entry as a list row. Its view type defaults to APP_FLOW_SCRIPT and
 * its search text to empty.
 */
package org.kp.m.devtools.appflow.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.devtools.appflow.model.AppFlowInfo
import org.kp.m.devtools.appflow.view.AppFlowViewType

data class AppFlowItemState(
    val appFlowInfo: AppFlowInfo,
    override val viewType: AppFlowViewType = AppFlowViewType.APP_FLOW_SCRIPT,
    val searchText: String = ""
) : ViewTypeItem {
    val logName = appFlowInfo.name
}
