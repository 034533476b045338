/*
 * Banner row offering to turn on pharmacy notifications, exposing its texts through
 * PharmacySelectDaysOfSupplyItemState and always rendered as PHARMACY_NOTIFICATION_BANNER.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType
import org.kp.m.pharmacy.viewmodel.itemstate.PharmacySelectDaysOfSupplyItemState

data class PharmacyNotificationBannerItemState(
    override val title: String?,
    override val subTitle: String?,
    override val turnOnPharmacyNotificationButtonTitle: String?,
    private val closeActionAccessLabel: String?,
    override val noThanksButtonTitle: String?
) : PharmacySelectDaysOfSupplyItemState, ViewTypeItem {
    override val viewType = MedicationSectionType.PHARMACY_NOTIFICATION_BANNER

    /**
     * Null when title is null; otherwise title, a space, then subTitle, so "A" and "B" give "A B".
     */
    override val bannerAccessLabel
        get() = title?.let { "$title " }?.plus(subTitle)
}
