/*
 * Holds the state for the cost share row: the AEM review content and the optional cost estimate,
 * routed by default to the cost share section.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.m.core.view.itemstate.ViewTypeItem

data class EnterpriseBookingCostShareItemState(override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.COST_SHARE_ITEM_SECTION,
                                   val reviewPageAemContent: EnterpriseAemPage?,
                                   val costEstimateItemData: CostEstimateItemResponse?,
                                   val showMoreEstimateDetailsView: Boolean = false) : ViewTypeItem
