/*
 * Holds the display data for one actionable preventive-care row: nullable texts, a mutable
 * drawable resource and the gap detail it came from.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

data class PreventiveCareActionItemState(
    val title: String?,
    val subTitle: String?,
    val buttonText: String?,
    val preventiveCareDetail: PreventiveCareGapDetail,
    @DrawableRes
    var icon: Int
) : ViewTypeItem {
    /**
     * Fixed for every instance; unlike the error and promo states, the view type cannot be changed
     * through the constructor.
     */
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.ACTION_ITEM
}
