package org.kp.m.pharmacy.orderdetails.view

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

/**
 * Background type with its background drawable
 */
enum class BackgroundType(@DrawableRes val backgroundDrawableId: Int) {
    /**
     * This is the only constant, so every background type resolves to background_white.
     */
    NORMAL(R.drawable.background_white),
}
