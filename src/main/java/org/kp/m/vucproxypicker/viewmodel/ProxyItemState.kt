/*
 * Display state for one picker row: the proxy, whether it is checked, and its text style resource.
 */
package org.kp.m.vucproxypicker.viewmodel

import androidx.annotation.StyleRes
import org.kp.m.domain.models.proxy.Proxy

data class ProxyItemState(
    val proxy: Proxy,
    val isChecked: Boolean = false,
    @StyleRes val textAppearance: Int
) {
    override fun toString() =
        "ProxyViewState(proxy=$proxy, isChecked=$isChecked, textAppearance=$textAppearance)"
}
