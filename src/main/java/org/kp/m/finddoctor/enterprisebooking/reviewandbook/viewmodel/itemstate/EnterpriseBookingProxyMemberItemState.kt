/*
 * Holds the optional name of the proxy member for one review-and-book list row, whose view type
 * defaults to the proxy member section.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType

data class EnterpriseBookingProxyMemberItemState(
    val proxyName: String?,
    override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.PROXY_MEMBER_ITEM_SECTION
) : ViewTypeItem {
    /**
     * Overrides the generated string with a fixed label and both fields, while equals and hashCode
     * are still generated from proxyName and viewType.
     */
    override fun toString(): String {
        return "EnterpriseBookingProxyMemberFeatureItemState(proxyName=$proxyName, viewType=$viewType)"
    }
}
