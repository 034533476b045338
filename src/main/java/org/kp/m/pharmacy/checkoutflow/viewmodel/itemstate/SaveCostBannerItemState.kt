/*
 * Row state for a checkout cost-saving banner, with a title, a description, button text and a
 * CostSavingBannerType.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.checkoutflow.viewmodel.CostSavingBannerType

data class SaveCostBannerItemState(
    val bannerTitle: String?,
    val bannerDescription: String?,
    val bannerButtonText: String?,
    val costSavingBannerType: CostSavingBannerType,
    var bannerTitleADA: String?
) : ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.SAVE_COST_BANNER
}
