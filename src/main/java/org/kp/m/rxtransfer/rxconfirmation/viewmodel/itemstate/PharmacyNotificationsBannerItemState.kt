/*
 * Describes the banner offering pharmacy notifications on the confirmation list. It implements
 * PharmacySelectDaysOfSupplyItemState as well as ViewTypeItem, and its only logic picks a top
 * margin from isRecentRxTransfer.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate

import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.viewmodel.itemstate.PharmacySelectDaysOfSupplyItemState
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationSectionTypes

data class PharmacyNotificationsBannerItemState(override val title: String?,
                                                override val subTitle: String?,
                                                override val turnOnPharmacyNotificationButtonTitle: String?,
                                                private val closeActionAccessLabel: String?,
                                                override val noThanksButtonTitle: String?,
                                                val isRecentRxTransfer: Boolean) : PharmacySelectDaysOfSupplyItemState, ViewTypeItem {
    /**
     * Stored as a field rather than a constructor parameter, so equals, hashCode and copy ignore
     * it.
     */
    override val viewType: RxConfirmationSectionTypes = RxConfirmationSectionTypes.PHARMACY_NOTIFICATION_BANNER
    /**
     * Reads title on every access, so this label matches the title, null included.
     */
    override val bannerAccessLabel: String?
        get() = title

    /**
     * Returns a dimension resource id, not pixels: s spacing when isRecentRxTransfer is true, xxs
     * otherwise.
     */
    fun marginTop() = if (isRecentRxTransfer) R.dimen.s_vertical_spacing else R.dimen.xxs_vertical_spacing

}
