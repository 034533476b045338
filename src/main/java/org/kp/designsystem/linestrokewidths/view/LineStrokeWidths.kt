/*
 * Enumerates five stroke-width dimension resources, XXS to L, each paired with its own size-label
 * string and exposing dimenId for DimenProvider; the adapter lists them in declaration order.
 */
package org.kp.designsystem.linestrokewidths.view

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import org.kp.designsystem.R.string
import org.kp.designsystem.view.DimenProvider
import org.kp.mobile.core.R.dimen

enum class LineStrokeWidths(@DimenRes override val dimenId: Int, @StringRes val stringId: Int): DimenProvider {
    XXS(dimen.xxs_stroke_width, string.xxs),
    XS(dimen.xs_stroke_width, string.xs),
    S(dimen.s_stroke_width, string.s),
    M(dimen.m_stroke_width, string.m),
    L(dimen.l_stroke_width, string.l);
}
