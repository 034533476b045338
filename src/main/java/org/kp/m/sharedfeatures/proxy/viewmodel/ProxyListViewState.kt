/*
 * Holds the ordered row states, one per fetched proxy, shown by the picker.
 */
package org.kp.m.sharedfeatures.proxy.viewmodel

data class ProxyListViewState(val proxyListViewState: List<ProxyViewState>)
