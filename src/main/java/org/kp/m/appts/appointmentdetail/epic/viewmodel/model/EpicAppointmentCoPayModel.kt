/*
 * Carries the copay row's icon, title, amount, disclaimer and visibility, and chooses which copay
 * text to show.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.R
import org.kp.m.core.textresource.TextResource

data class EpicAppointmentCoPayModel(
    @DrawableRes val icon: Int,
    @StringRes val titleResId: Int,
    val coPayValue: String,
    @StringRes val coPayDisclaimerResId: Int,
    val isVisible: Boolean,
) {

    fun getCopayForSurgery(preFilledCopayAmount: String?): TextResource {
        // Only an exact "$0.00" is swapped out: for the pre-filled amount, or for the
        // estimated-copay label when that is null or empty; any other value, such as "$25.00", is
        // shown as is.
        return if (coPayValue == "$0.00") {
            if (preFilledCopayAmount.isNullOrEmpty()) {
                TextResource.fromStringId(R.string.estimated_copay_label)
            } else {
                TextResource.fromString(preFilledCopayAmount)
            }
        } else {
            TextResource.fromString(coPayValue)
        }
    }
}
