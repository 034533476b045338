/*
 * Holds the estimated-cost card's title, mail-order and pharmacy-pickup labels and prices, and
 * copay detail, tagged as ESTIMATED_COST_DETAIL.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

/**
 * Every field except the two bottom-message fields defaults to null or false. A caller may pass
 * only those two, leaving both visibility flags false.
 */
data class EstimatedCostDetailItemState(
    val estimateCostCardTitle: String? = null,
    val mailOrderLabel: String? = null,
    val mailOrderPriceDetail: String? = null,
    val mailOrderPriceDetailVisibility: Boolean = false,
    val pharmacyPickUpLabel: String? = null,
    val pharmacyPickUpPriceDetail: String? = null,
    val estimatedCostPharmacyPickUpVisibility: Boolean = false,
    val copayPriceDetail: String? = null,
    val estimatedCostBottomMsgIconAda: String?,
    val estimatedCostBottomMsg: String?

) : ViewTypeItem {
    /**
     * This getter is fixed for all instances and is outside the data class equality.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.ESTIMATED_COST_DETAIL
}
