/*
 * Wraps the rows shown in the proxy picker sheet, and the list itself may be null.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class ProxyPickerBottomSheetViewState(
    val proxyPickerItemList: List<ViewTypeItem>?
)
