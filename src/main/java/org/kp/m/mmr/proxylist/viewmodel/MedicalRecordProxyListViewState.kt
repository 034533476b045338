/*
 * Screen state: the rendered proxy rows, the requested feature id, and the PAP interception flag.
 */
package org.kp.m.mmr.proxylist.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalRecordProxyListViewState(
    val subscriberProxyListUI: List<ViewTypeItem>,
    val featureId: String = "",
    val shouldInterceptToPAPScreen: Boolean = false
)
