/*
 * Lists the two card sides with drawable, label and accessibility-text resources; the front side
 * carries the flip-back set and the back side the flip-front set.
 */
package org.kp.m.dmc.emailcard.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.dmc.R

enum class DmcCardType(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int , @StringRes val contentDescriptionRes: Int) {
    DMC_FRONT_CARD(R.drawable.dmc_flip_back, R.string.dmc_flip_card_back,R.string.dmc_flip_card_back_ada),
    DMC_BACK_CARD(R.drawable.dmc_flip_front, R.string.dmc_flip_card_front,R.string.dmc_flip_card_front_ada)
}
