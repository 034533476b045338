/*
 * Row model for the proxy picker bottom sheet. By default it is a proxy user row with a separator
 * and no check mark. It also builds the row's accessibility label.
 */
package org.kp.m.coverageandcosts.viewmodel

import android.content.Context
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.view.ProxyPickerViewType
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ProxyPickerBottomSheetItemState(
    val proxy: Proxy,
    override val viewType: ProxyPickerViewType = ProxyPickerViewType.PROXY_USER_ITEM_SECTION,
    val isShowSeparator: Boolean = true,
    val showCheckMark: Boolean = false
) : ViewTypeItem {
    /**
     * Uses showCheckMark to choose the selected or unselected label, then fills in proxy.name.
     */
    fun getProxyAdaLabel(context: Context): String {
        return if (showCheckMark) {
            context.getString(R.string.selected_label, proxy.name)
        } else {
            context.getString(R.string.unselected_label, proxy.name)
        }
    }
}
