/*
 * Lists the corner radius sizes shown on the corner radius screen, each pairing a dimension
 * resource with a label string; the adapter shows them in declaration order, from XXS to XL.
 */
package org.kp.designsystem.cornerradiuses.view

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import org.kp.designsystem.R
import org.kp.designsystem.view.DimenProvider
import org.kp.mobile.core.R as CoreR

enum class CornerRadiuses(@DimenRes override val dimenId: Int, @StringRes val stringId: Int) :
    DimenProvider {
    XXS_CORNER_RADIUS(CoreR.dimen.xxs_corner_radius, R.string.xxs),
    XS_CORNER_RADIUS(CoreR.dimen.xs_corner_radius, R.string.xs),
    S_CORNER_RADIUS(CoreR.dimen.s_corner_radius, R.string.s),
    M_CORNER_RADIUS(CoreR.dimen.m_corner_radius, R.string.m),
    L_CORNER_RADIUS(CoreR.dimen.l_corner_radius, R.string.l),
    XL_CORNER_RADIUS(CoreR.dimen.xl_corner_radius, R.string.xl)
}
