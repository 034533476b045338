/*
 * Pairs each surrounding spacing size with a dimension resource from the core module and a label
 * string. Implementing DimenProvider lets other code read the dimension id without knowing the
 * enum type.
 */
package org.kp.designsystem.spacings.surroundingspacings.view

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import org.kp.designsystem.view.DimenProvider
import org.kp.designsystem.R
import org.kp.mobile.core.R.dimen

enum class SurroundingSpacings(
    @DimenRes override val dimenId: Int,
    @StringRes val stringId: Int
) : DimenProvider {
    /**
     * Declaration order is the display order, because the fragment passes values() straight to the
     * adapter.
     */
    XXS(dimen.xxs_surrounding_spacing, R.string.xxs),
    XS(dimen.xs_surrounding_spacing, R.string.xs),
    S(dimen.s_surrounding_spacing, R.string.s),
    M(dimen.m_surrounding_spacing, R.string.m),
    L(dimen.l_surrounding_spacing, R.string.l),
    XL(dimen.xl_surrounding_spacing, R.string.xl),
    XXL(dimen.xxl_surrounding_spacing, R.string.xxl),
    XXXL(dimen.xxxl_surrounding_spacing, R.string.xxxl),
    XL4(dimen.xl4_surrounding_spacing, R.string.xl4),
    XL5(dimen.xl5_surrounding_spacing, R.string.xl5)
}
