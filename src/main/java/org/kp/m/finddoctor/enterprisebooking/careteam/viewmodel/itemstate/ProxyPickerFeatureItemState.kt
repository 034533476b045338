/*
 * One row in the proxy picker that wraps a Proxy with the PROXY_ITEM_SECTION view type. By default
 * the separator is shown and the checkbox is hidden, and adaLabel must always be passed, though it
 * may be null.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterPriseBookingBottomSheetProxyPickerViewType

data class ProxyPickerFeatureItemState(
    val proxy: Proxy,
    override val viewType: EnterPriseBookingBottomSheetProxyPickerViewType = EnterPriseBookingBottomSheetProxyPickerViewType.PROXY_ITEM_SECTION,
    val isSeparatorVisible: Boolean = true,
    val showCheckBox: Boolean = false,
    val adaLabel: String?,
) : ViewTypeItem {
    /**
     * Overrides the generated toString, so this string must be kept in step with the constructor's
     * properties.
     */
    override fun toString(): String {
        return "EnterPriseBookingBottomSheetProxyPickerFeatureItemState(proxy=$proxy, viewType=$viewType, isSeparatorVisible=$isSeparatorVisible, showCheckBox=$showCheckBox, adaLabel=$adaLabel)"
    }
}
