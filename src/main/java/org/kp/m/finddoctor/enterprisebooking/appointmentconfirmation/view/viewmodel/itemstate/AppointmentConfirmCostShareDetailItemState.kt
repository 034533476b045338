/*
 * Holds one cost-share entry for the appointment confirmation screen, with its view type
 * defaulting to COST_SHARE_ITEM_SECTION.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Page content and cost estimate may each be null; the more-details flag starts false and, the
 * class being immutable, changes only through copy().
 */
data class AppointmentConfirmCostShareDetailItemState (
    override val viewType: ConfirmationAppointmentViewType = ConfirmationAppointmentViewType.COST_SHARE_ITEM_SECTION,
    val aemContent: EnterpriseAemPage?,
    val costEstimateItemData: CostEstimateItemResponse?,
    val showMoreEstimateDetailsView: Boolean = false
): ViewTypeItem
