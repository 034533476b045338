/*
 * Holds the region picker's screen state plus helpers that build accessibility labels from the
 * current selection and the enabled flag.
 */
package org.kp.m.billpay.guestpay.viewmodel

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.m.billpay.R

/**
 * The regionList default is built from the tag and value arrays, and regionNames is mapped from
 * it. Because copy() passes the current values, these derived fields keep their contents across
 * the copies made on selection.
 */
data class RegionSelectorViewState(
    val regionCodeSelected: String,
    val regionTags: Array<String>,
    val regionValues: Array<String>,
    val regionList: GuestRegions = GuestRegions(regionTags, regionValues),
    val regionNames: List<String> = regionList.regions.map { it.name },
    val isContinueEnabled: Boolean,
    val selectedRegionName: String = "",
    @ColorRes val buttonTextColorRes: Int = org.kp.mobile.core.R.color.text_dolphin_light,
    @DrawableRes val spinnerBackgroundRes: Int = R.drawable.background_rectangle_blue_rounded_disabled,
    @DrawableRes val guestPaySpinnerBackgroundRes: Int = R.drawable.view_background_blue_border_rect
) {
    /**
     * Content Description part
     * */

    fun regionSelectorAdaLabel(context: Context): String =
        if (selectedRegionName.isNotBlank())
            // The label and the name are joined with no separator. A blank name falls back to
            // empty_string_for_ada.
            context.getString(R.string.guest_pay_region_label) + selectedRegionName
        else context.getString(R.string.empty_string_for_ada)

    // Both button labels use isContinueEnabled to choose between an active label and a disabled
    // label.
    fun makeAGuestPaymentButtonADALabel(context: Context): String = if (isContinueEnabled)
        context.getString(R.string.one_time_guest_payment_button_label)
    else
        context.getString(R.string.make_guest_payment_disable_ada_label)

    fun viewAndPayMedicalBillsButtonADALabel(context: Context): String = if (isContinueEnabled)
        context.getString(R.string.member_billpay_button_label)
    else
        context.getString(R.string.medical_bills_disable_ada_label)
}
