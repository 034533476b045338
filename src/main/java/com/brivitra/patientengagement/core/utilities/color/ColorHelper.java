package com.brivitra.patientengagement.core.utilities.color;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

public abstract class ColorHelper {

    /**
     * fraction weights fromColor: 1 gives fromColor and 0 gives toColor. For example, (200, 100,
     * 0.25) gives 50 + 75 = 125.
     */
    public static int blendChannel(int fromColor, int toColor, float fraction) {
        return Math.round(fromColor * fraction + toColor * (1 - fraction));
    }

    /**
     * Takes a {@link ColorInt} to be overlaid on top of another color with an {@code alpha} representing
     * the opacity of the top color.
     * Primarily used in the place of applying transparency to a view, which in some cases won't correctly blend with its contents.
     * @param topColor The color to apply.
     * @param bottomColor The color to apply topColor onto.
     * @param alpha The opacity in which topColor will be placed on top.
     * @return Blended color
     */
    @ColorInt
    public static int applyTransparency(@ColorInt int topColor, @ColorInt int bottomColor, float alpha) {
        // The alpha channels of both inputs are ignored, and Color.rgb makes the result fully
        // opaque.
        return Color.rgb(
                blendChannel(Color.red(topColor), Color.red(bottomColor), alpha),
                blendChannel(Color.green(topColor), Color.green(bottomColor), alpha),
                blendChannel(Color.blue(topColor), Color.blue(bottomColor), alpha)
        );
    }

    /**
     * A helper method to create a {@link ColorInt} with an {@code alpha} value.
     */
    @ColorInt
    public static int argb(@IntRange(from = 0, to = 255) int alpha, @IntRange(from = 0, to = 255) int red, @IntRange(from = 0, to = 255)  int green, @IntRange(from = 0, to = 255) int blue) {
        // Components are not masked, so each must already be 0..255 or it spills into the
        // neighbouring byte. Alpha 255 makes the result a negative int.
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Returns a contrasting color to use in the place of a color.
     * This is primarily used for text with typical black / white colors.
     * @return The text color
     */
    @ColorInt
    public static int getContrastingTextColor(@NonNull Context context, @ColorInt int backgroundColor) {
        int whiteColor = context.getResources().getColor(R.color.wp_White);
        int blackColor = context.getResources().getColor(R.color.wp_Black);
        return isContrastingTextColorDark(context, backgroundColor) ? blackColor : whiteColor;
    }

    /**
     * Returns whether or not a contrasting text color would be dark.
     * This will return true if using a black or dark-colored text with this color and false otherwise.
     * @return Whether a text color should be dark.
     */
    public static boolean isContrastingTextColorDark(@NonNull Context context, @ColorInt int backgroundColor) {
        int whiteColor = context.getResources().getColor(R.color.wp_White);
        backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255); // Color contrast ratio does not accept transparency
        double contrast = ColorUtils.calculateContrast(whiteColor, backgroundColor);
        // Dark text is used when white text would contrast below 4.5:1
        return contrast < 4.5;
    }

    /**
     * Parses an RGBA string (i.e. rgba(255,255,255,1) ) and returns the relevant ARGB color as an integer.
     * Returns null if an error occurred.
     * @param rgba The RGBA string to convert
     * @return The ARGB color
     */
    @ColorInt
    public static Integer parseRGBAString(String rgba) {
        try {
            if (StringUtils2.isNullOrWhiteSpace(rgba)) {
                return null;
            }

            if (!rgba.startsWith("rgba(")) {
                return null;
            }

            int endIndex = rgba.indexOf(')');
            if (endIndex == -1) {
                return null;
            }

            // Index 5 skips "rgba(". Anything after the first ')' is ignored. Float.parseFloat
            // trims spaces around each component.
            String[] colorComponentStrings = rgba.substring(5, endIndex).split(",");

            if (colorComponentStrings.length != 4) {
                return null;
            }

            int[] colorComponents = new int[4];

            for (int i = 0; i < colorComponentStrings.length; i++) {
                String component = colorComponentStrings[i];
                float value = Float.parseFloat(component);

                // Alpha is given as a fraction of 1
                if (i == 3) {
                    // For example, 0.5 × 255 = 127.5, which the cast truncates to 127.
                    value *= 255F;
                }

                // The cast truncates toward zero, so 255.9 becomes 255 and -0.5 becomes 0; both
                // pass the range check.
                colorComponents[i] = (int) value;

                if (colorComponents[i] < 0 || colorComponents[i] > 255) {
                    return null;
                }
            }

            return ColorHelper.argb(colorComponents[3], colorComponents[0], colorComponents[1], colorComponents[2]);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
