/*
 * The screen state: the proxy rows as view-type items, plus an optional content header.
 */
package org.kp.m.carecompanion.bedsideproxypicker.viewmodel

import org.kp.mobile.core.aem.AemHeader
import org.kp.m.core.view.itemstate.ViewTypeItem

data class BedsideProxyPickerViewState(
    val proxyList: List<ViewTypeItem>,
    val bedsideHeaderSubheaderModel: AemHeader?,
)
