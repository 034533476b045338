/*
 * Pairs one proxy with whether its row is checked in the picker.
 */
package org.kp.m.memberserviceschat.chatproxypicker.viewmodel

import org.kp.m.domain.models.proxy.Proxy

data class ChatProxyViewState(
    val proxy: Proxy,
    val isChecked: Boolean = false,
)
