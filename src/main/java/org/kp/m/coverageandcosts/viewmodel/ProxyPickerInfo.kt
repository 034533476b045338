/*
 * Pairs whether to show the proxy picker with the selected proxy, and both values are nullable.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.domain.models.proxy.Proxy

data class ProxyPickerInfo(
    val isShowProxyPicker: Boolean?,
    val selectedProxy: Proxy?
)
