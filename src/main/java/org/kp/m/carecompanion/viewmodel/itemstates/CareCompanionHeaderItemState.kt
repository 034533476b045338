/*
 * Holds the header title and description, an optional list of subscriber or proxy names for a
 * selector, and the current person's name, and reports the header view type.
 */
package org.kp.m.carecompanion.viewmodel.itemstates

import org.kp.m.carecompanion.view.viewholder.CareCompanionViewType

data class CareCompanionHeaderItemState(
    val header: String,
    val description: String,
    val subscriberOrProxyItemStates: List<SubscriberOrProxyNameItemState>?,
    val currentPersonName: String
) : CareCompanionItemState {
    override fun getViewType(): CareCompanionViewType = CareCompanionViewType.CARE_COMPANION_HEADER
}
