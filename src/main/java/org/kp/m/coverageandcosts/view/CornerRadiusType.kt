/*
 * Maps each rounded-corner style to a white background drawable. The SerializedName values let
 * Gson read these styles from strings such as "crTop" in parsed data.
 */
package org.kp.m.coverageandcosts.view

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import org.kp.m.coverageandcosts.R

enum class CornerRadiusType(@DrawableRes val drawableRes: Int) {
    @SerializedName("crTop")
    CR_TOP(R.drawable.background_white_rounded_corner_top),

    @SerializedName("crBottom")
    CR_BOTTOM(R.drawable.background_white_rounded_corner_bottom),

    @SerializedName("crNone")
    CR_NONE(R.drawable.background_white_rounded_corner_none),

    @SerializedName("crAll")
    CR_ALL(R.drawable.background_white_rounded_corner_normal),
}
