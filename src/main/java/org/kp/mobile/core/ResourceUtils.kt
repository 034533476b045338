/*
 * Converts a color resource to a hex string, a dimension resource to dp, and a theme attribute to
 * the resource id it resolves to.
 */
package org.kp.mobile.core

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import java.util.Locale

object ResourceUtils {
    @JvmStatic
    fun getColorHex(context: Context, @ColorRes color: Int): String {
        // Masking with 0x00ffffff drops alpha, and padding keeps six digits; for example,
        // 0xFF00A0FF becomes "#00A0FF".
        return "#" + Integer.toHexString(ContextCompat.getColor(context, color) and 0x00ffffff)
            .padStart(6, '0')
            .uppercase(Locale.ROOT)
    }

    @JvmStatic
    fun getDp(context: Context, @DimenRes dimenResId: Int): Float {
        return context.resources.getDimension(dimenResId) / context.resources.displayMetrics.density
    }

    @AnyRes
    fun getResIdFromAttribute(context: Context, @AttrRes attr: Int): Int {
        // An attr of 0 returns 0 at once; otherwise the theme resolves attr, following references.
        if (attr == 0) return 0
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
