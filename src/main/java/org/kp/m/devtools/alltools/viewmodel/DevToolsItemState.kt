/*
 * Holds one row of the developer tools list: its title, where tapping it navigates, and whether
 * the screen then finishes.
 */
package org.kp.m.devtools.alltools.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.devtools.alltools.view.ViewType
import org.kp.app.navigation.NavigationDestination

data class DevToolsItemState(
    val title: String,
    val navigationKey: NavigationDestination,
    val shouldFinishAfterNavigation: Boolean,
    override val viewType: ViewType = ViewType.DEV_TOOL
) : ViewTypeItem
