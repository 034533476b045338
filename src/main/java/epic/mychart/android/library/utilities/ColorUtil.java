/*
 * Thin wrappers over the AndroidX compat helpers for colors, drawables and text appearances, so
 * callers read resources the same way on each API level.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Colours, drawables and text styles of the library's resources, read in the current theme.
 */
public final class ColorUtil {
    /**
     * The character set the library's texts are encoded in.
     */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private ColorUtil() {
    }

    /**
     * Resolved with the context's theme, unlike the Resources overload below.
     */
    @ColorInt
    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Passes a null theme, so theme attributes inside the color resource are not resolved; use the
     * Context overload when they matter.
     */
    @ColorInt
    public static int getColor(Resources resources, @ColorRes int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }

    @Nullable
    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The style is applied through TextViewCompat, which picks the setTextAppearance form
     * available on the running API level.
     */
    public static void applyTextStyle(Context context, TextView view, @StyleRes int style) {
        TextViewCompat.setTextAppearance(view, style);
    }
}
