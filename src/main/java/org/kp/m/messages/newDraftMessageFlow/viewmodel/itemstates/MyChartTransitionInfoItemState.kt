/*
 * List item holding the three nullable texts shown in the MyChart transition info row.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newDraftMessageFlow.view.viewholder.NewDraftMessageItemViewType

data class MyChartTransitionInfoItemState(
    val expiryHeaderMessage: String?,
    val learnMoreButtonTitle: String?,
    val learnMoreButtonAccessibiltyLabel: String?
) : ViewTypeItem {
    /**
     * Declared in the body, so the view type is fixed and is left out of equals, hashCode and
     * copy.
     */
    override val viewType: NewDraftMessageItemViewType = NewDraftMessageItemViewType.MY_CHART_INFO_ITEM
}
