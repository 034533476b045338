/*
 * Pairs each vertical spacing size, from XXS through XL13, with a dimension resource from the core
 * module and a label string. There are eighteen entries, against ten surrounding sizes.
 * Implementing DimenProvider lets other code read the dimension id generically.
 */
package org.kp.designsystem.spacings.verticalspacings.view

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import org.kp.designsystem.view.DimenProvider
import org.kp.designsystem.R
import org.kp.mobile.core.R.dimen

enum class VerticalSpacings(
    @DimenRes override val dimenId: Int,
    @StringRes val stringId: Int
) : DimenProvider {
    /**
     * The fragment shows these in declaration order, so a new size must be inserted where it
     * should appear.
     */
    XXS(dimen.xxs_vertical_spacing, R.string.xxs),
    XS(dimen.xs_vertical_spacing, R.string.xs),
    S(dimen.s_vertical_spacing, R.string.s),
    M(dimen.m_vertical_spacing, R.string.m),
    L(dimen.l_vertical_spacing, R.string.l),
    XL(dimen.xl_vertical_spacing, R.string.xl),
    XXL(dimen.xxl_vertical_spacing, R.string.xxl),
    XXXL(dimen.xxxl_vertical_spacing, R.string.xxxl),
    XL4(dimen.xl4_vertical_spacing, R.string.xl4),
    XL5(dimen.xl5_vertical_spacing, R.string.xl5),
    XL6(dimen.xl6_vertical_spacing, R.string.xl6),
    XL7(dimen.xl7_vertical_spacing, R.string.xl7),
    XL8(dimen.xl8_vertical_spacing, R.string.xl8),
    XL9(dimen.xl9_vertical_spacing, R.string.xl9),
    XL10(dimen.xl10_vertical_spacing, R.string.xl10),
    XL11(dimen.xl11_vertical_spacing, R.string.xl11),
    XL12(dimen.xl12_vertical_spacing, R.string.xl12),
    XL13(dimen.xl13_vertical_spacing, R.string.xl13)
}
