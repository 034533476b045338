/*
 * Carries the header, body text and attention-icon accessibility text for the row shown when a
 * search finds nothing.
 */
package org.kp.m.pharmacy.findByRx.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.findByRx.view.viewholder.OrderByRxSectionType

data class SearchNoResultItemState(

    val header: String?,

    val bodyText: String?,

    val attentionIconADA: String?

) : ViewTypeItem {
    /**
     * The section type is always the no-result one.
     */
    override val viewType: OrderByRxSectionType
        get() = OrderByRxSectionType.SEARCH_NO_RESULT
}
