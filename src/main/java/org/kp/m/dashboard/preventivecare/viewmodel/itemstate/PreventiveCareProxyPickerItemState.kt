/*
 * Represents one proxy row in the preventive-care proxy picker, with separator and checked flags.
 * It builds its accessibility label from string resources.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import android.content.Context
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.coverageandcosts.R
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareProxyPickerViewTypes
import org.kp.m.domain.models.proxy.Proxy

data class PreventiveCareProxyPickerItemState(
    val proxy: Proxy,
    override val viewType: PreventiveCareProxyPickerViewTypes = PreventiveCareProxyPickerViewTypes.PROXY_USER_ITEM_SECTION,
    val isShowSeparator: Boolean = true,
    val isChecked: Boolean = false
) : ViewTypeItem {
    // Accessibility text announcing whether this proxy is selected
    fun getADAonClickOfProxy(context: Context): String = if (isChecked) {
        // Both branches format the proxy's name into a resource, so only the surrounding selected
        // or unselected wording depends on isChecked.
        context.getString(R.string.selected_label, proxy.name)
    } else {
        context.getString(R.string.unselected_label, proxy.name)
    }
}
