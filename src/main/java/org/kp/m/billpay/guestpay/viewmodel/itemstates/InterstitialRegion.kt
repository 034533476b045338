/*
 * Pairs a region name with a code; the selected text color defaults to text_dolphin for an empty
 * code, otherwise text_inky.
 */
package org.kp.m.billpay.guestpay.viewmodel.itemstates

import androidx.annotation.ColorRes
import org.kp.m.core.R

data class InterstitialRegion(
    val name: String,
    val code: String,
    @ColorRes val selectedTextColor: Int =
        if (code.isEmpty()) R.color.text_dolphin else R.color.text_inky
)
