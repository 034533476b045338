/*
 * Row holding the proxy picker data for the medication list.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType
import org.kp.m.pharmacy.viewmodel.ProxyPickerData

/**
 * viewType defaults to PROXY_SWITCHER but, as a constructor property, can be overridden and counts
 * in equals.
 */
data class ProxySwitcherItemState(
    private val proxyUser: Proxy?,
    val proxyPickerData: ProxyPickerData,
    override val viewType: MedicationSectionType = MedicationSectionType.PROXY_SWITCHER
) : ViewTypeItem
