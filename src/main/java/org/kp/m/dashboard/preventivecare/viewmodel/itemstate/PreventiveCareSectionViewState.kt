/*
 * Holds the preventive care screen's render state as one immutable value, so updates are made with
 * the data class copy.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.model.PreventiveCareDestinationData
import org.kp.m.domain.models.proxy.Proxy

/**
 * Only the selected proxy, the content data and the nullable picker item list have no defaults and
 * must be passed explicitly.
 */
data class PreventiveCareSectionViewState(
    val isLoading: Boolean = false,
    val selectedProxy: Proxy,
    val showBottom: Boolean = false,
    val isProxyPickerAvailable: Boolean = false,
    val sectionList: List<ViewTypeItem> = listOf(),
    val preventiveCareAemData: PreventiveCareDestinationData,
    val proxyPickerItemList: List<ViewTypeItem>?,
)
