/*
 * Snapshot of the proxy picker: its list items, the ProxyPicker and EnterpriseBookingCommon
 * content, and a loading flag, where only the items may be null.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel

import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ProxyPickerViewState(
    val proxyPickerItems: List<ViewTypeItem>?,
    val proxyPicker: ProxyPicker,
    val enterpriseBookingCommon: EnterpriseBookingCommon,
    val loading: Boolean,
) {
    /**
     * Replaces the generated toString, so new properties must be added here by hand.
     */
    override fun toString(): String {
        return "EnterPriseBookingBottomSheetProxyPickerViewState(proxyPickerItems=$proxyPickerItems, proxyPicker=$proxyPicker, enterpriseBookingCommon=$enterpriseBookingCommon, loading=$loading)"
    }
}
