/*
 * Action-row state tied to one prescription, carrying icon, texts, a count string and badge and
 * chevron accessibility labels, with its view type fixed to the action-item section.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

data class RefillablePrescriptionsActionItemState(
    val prescriptionDetail: PrescriptionDetails,
    @DrawableRes override val icon: Int = R.drawable.ic_refillable_prescription_banner,

    override val title: String?,
    override val subTitle: String?,
    override val count: String,
    override val badgeAccessLabel: String?,
    override val chevronAccessLabel: String?,
    override val sectionAdaLabel: String? = title?.let { "$it ${subTitle.orEmpty()}".trim() }
) : LandingScreenCountItemState, ViewTypeItem {
    override val viewType = LandingScreenSectionTypes.ACTION_ITEM
}
