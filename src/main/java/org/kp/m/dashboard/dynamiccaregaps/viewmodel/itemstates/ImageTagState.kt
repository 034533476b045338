/*
 * Pairs each image tag type string with a tag icon and a background illustration drawable.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import androidx.annotation.DrawableRes
import org.kp.app.R

enum class ImageTagState(
    val type: String,
    @param:DrawableRes val tagDrawableId: Int,
    @param:DrawableRes val backgroundDrawableId: Int
) {
    /**
     * 0 is never a valid Android resource id, so NONE carries no drawables.
     */
    NONE("none", 0, 0),
    IMMUNIZATIONS("immunizations", R.drawable.ic_syringe_outline, R.drawable.ic_vaccine_illustration),
    GENERIC("generic", R.drawable.ic_bandaid_outline, R.drawable.ic_health_screening_illustration)
}
