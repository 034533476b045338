/*
 * Bundles the check-in section's display state for an appointment detail screen: text resources
 * for the button, header and "view other ways" link, plus visibility, enabled and drawable
 * choices. Flags that most states leave off default to false. The info icon and button background
 * default to fixed drawables, so callers only pass what differs.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import org.kp.m.appts.R
import org.kp.m.core.textresource.TextResource

/**
 * The four text resources are nullable and have no default, so a null must be passed explicitly
 * where that text is absent. isViewOtherWaysVisible and isCheckInButtonEnabled also have no
 * default, so every construction states them.
 */
data class AppointmentContentModel(
    val buttonText: TextResource?,
    val buttonContentDescription: TextResource?,
    val checkInHeaderTextResource: TextResource?,
    val viewOtherWaysTextResource: TextResource?,
    val isViewOtherWaysVisible: Boolean,
    val isInfoIconVisible: Boolean = false,
    @DrawableRes val infoIconSource: Int = R.drawable.ic_info,
    val isCheckInButtonEnabled: Boolean,
    val isCheckInButtonVisible: Boolean = false,
    @DrawableRes val buttonBackground: Int = R.drawable.drawable_button_graphite_mid,
    val isQrIconVisible: Boolean = false,
    val isFrontDeskTextVisible: Boolean = false,
    val isArrivalStatusUpdateFailed: Boolean = false
) {
    /**
     * Replaces the generated toString so logs show the label ApptContentModel with every field in
     * declaration order, including the drawable resource ids as raw integers.
     */
    override fun toString(): String {
        return "ApptContentModel(buttonText=$buttonText, buttonContentDescription=$buttonContentDescription, " +
            "checkInHeaderTextResource=$checkInHeaderTextResource, " +
            "viewOtherWaysTextResource=$viewOtherWaysTextResource, isViewOtherWaysVisible=$isViewOtherWaysVisible, " +
            "isInfoIconVisible=$isInfoIconVisible, infoIconSource=$infoIconSource, " +
            "isCheckInButtonEnabled=$isCheckInButtonEnabled, isCheckInButtonVisible=$isCheckInButtonVisible, " +
            "buttonBackground=$buttonBackground, isQrIconVisible=$isQrIconVisible, " +
            "isFrontDeskTextVisible=$isFrontDeskTextVisible, " +
            "isArrivalStatusUpdateFailed=$isArrivalStatusUpdateFailed)"
    }
}
