/*
 * Builds the flat list of items the care companion screen shows from content data. The list starts
 * with one header item, which holds the page titles, one name item per proxy name and the current
 * person's name. One feature item per content feature follows, in content order. The header is
 * added even when there are no proxies or features.
 */
package org.kp.m.carecompanion.viewmodel

import org.kp.m.carecompanion.repository.remote.responsemodel.CareCompanionAEMResponse
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionFeatureItemState
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionHeaderItemState
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionItemState
import org.kp.m.carecompanion.viewmodel.itemstates.SubscriberOrProxyNameItemState

internal fun setCareCompanionItems(
    careCompanionAEMResponse: CareCompanionAEMResponse,
    proxyNamesList: List<String>,
    currentPersonName: String
): List<CareCompanionItemState> {
    val careCompanionItemStates = mutableListOf<CareCompanionItemState>()
    // `!!` throws when careCompanion is null, and the view model calls this only after checking
    // it. `run` makes the picker labels and page headers below resolve on careCompanion.
    careCompanionAEMResponse.careCompanion!!.run {
        val proxyNames = proxyNamesList.map {
            SubscriberOrProxyNameItemState(
                it,
                proxyPickerAccessLabel,
                proxyPickerDescription
            )
        }
        val header = CareCompanionHeaderItemState(
            pageHeader,
            pageSubHeader,
            proxyNames,
            currentPersonName
        )
        careCompanionItemStates.add(header)
        this.careCompanionFeatures.forEach {
            careCompanionItemStates.add(
                CareCompanionFeatureItemState(it)
            )
        }
    }
    return careCompanionItemStates
}
