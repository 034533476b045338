/*
 * Names line-spacing dimension resources as enum constants. LineSpacingsFragment passes values()
 * to its adapter, so declaration order sets row order.
 */
package org.kp.designsystem.linespacings.view

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import org.kp.m.commons.R.string
import org.kp.designsystem.view.DimenProvider
import org.kp.mobile.core.R.dimen

enum class LineSpacings(@DimenRes override val dimenId: Int, @StringRes val stringId: Int): DimenProvider {
    /**
     * All six entries share string.not_applicable as stringId, so only dimenId tells them apart.
     */
    ONE(dimen.line_spacing_1, string.not_applicable),
    TWO(dimen.line_spacing_2, string.not_applicable),
    THREE(dimen.line_spacing_3, string.not_applicable),
    FOUR(dimen.line_spacing_4, string.not_applicable),
    FIVE(dimen.line_spacing_5, string.not_applicable),
    THIRTEEN(dimen.line_spacing_13, string.not_applicable);
}
