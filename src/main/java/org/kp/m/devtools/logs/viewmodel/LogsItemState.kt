/*
 * Describes one row on the logs screen: a title and the destination opened on tap, shown as the
 * all-logs view type unless another is given.
 */
package org.kp.m.devtools.logs.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.devtools.logs.view.ViewType
import org.kp.app.navigation.NavigationDestination

data class LogsItemState(
    val title: String,
    val navigationKey: NavigationDestination,
    override val viewType: ViewType = ViewType.ALL_LOGS
) : ViewTypeItem
