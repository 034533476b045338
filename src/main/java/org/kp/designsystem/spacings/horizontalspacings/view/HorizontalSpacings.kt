/*
 * Enumerates horizontal-spacing dimension resources as constants. Each pairs a dimension with a
 * size-label string and provides dimenId to DimenProvider. HorizontalSpacingsFragment lists
 * values() in declaration order.
 */
package org.kp.designsystem.spacings.horizontalspacings.view

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import org.kp.designsystem.R.string
import org.kp.designsystem.view.DimenProvider
import org.kp.mobile.core.R.dimen

enum class HorizontalSpacings(@DimenRes override val dimenId: Int, @StringRes val stringId: Int): DimenProvider {
    /**
     * XXS is declared first, so it becomes the top row.
     */
    XXS(dimen.xxs_horizontal_spacing, string.xxs),
    XS(dimen.xs_horizontal_spacing, string.xs),
    S(dimen.s_horizontal_spacing, string.s),
    M(dimen.m_horizontal_spacing, string.m),
    L(dimen.l_horizontal_spacing, string.l),
    XL(dimen.xl_horizontal_spacing, string.xl),
    XXL(dimen.xxl_horizontal_spacing, string.xxl),
    XXXL(dimen.xxxl_horizontal_spacing, string.xxxl),
    /**
     * After XXXL the naming switches to numbered steps, XL4 through XL13, each still matched to
     * its own dimension and string, for eighteen entries in total.
     */
    XL4(dimen.xl4_horizontal_spacing, string.xl4),
    XL5(dimen.xl5_horizontal_spacing, string.xl5),
    XL6(dimen.xl6_horizontal_spacing, string.xl6),
    XL7(dimen.xl7_horizontal_spacing, string.xl7),
    XL8(dimen.xl8_horizontal_spacing, string.xl8),
    XL9(dimen.xl9_horizontal_spacing, string.xl9),
    XL10(dimen.xl10_horizontal_spacing, string.xl10),
    XL11(dimen.xl11_horizontal_spacing, string.xl11),
    XL12(dimen.xl12_horizontal_spacing, string.xl12),
    XL13(dimen.xl13_horizontal_spacing, string.xl13);
}
