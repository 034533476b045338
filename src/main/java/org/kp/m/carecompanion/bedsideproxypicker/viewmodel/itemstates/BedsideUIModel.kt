/*
 * Pairs the built proxy rows with the optional header before they become view state.
 */
package org.kp.m.carecompanion.bedsideproxypicker.viewmodel.itemstates

import org.kp.mobile.core.aem.AemHeader

data class BedsideUIModel(
    val proxyList: List<ProxyItemUIModel>,
    val bedsideHeaderSubheaderModel: AemHeader?,
)
