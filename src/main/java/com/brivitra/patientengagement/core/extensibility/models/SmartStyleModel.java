/*
 * Builds a flat set of style values from the app theme, held as strings under Gson names so they
 * can be serialized to JSON. getSmartStyleModelFromTheme reads four colors from the theme, turns
 * each into #RRGGBB with toHexColor, and fills the remaining seven values with fixed strings. It
 * then calls the constructor, which takes eleven strings by position, so the call has to keep the
 * same order as the constructor's parameters.
 */
package com.brivitra.patientengagement.core.extensibility.models;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.google.gson.annotations.SerializedName;

public class SmartStyleModel {
    @SerializedName("ColorBackground") public String colorBackground;
    @SerializedName("ColorError") public String colorError;
    @SerializedName("ColorHighlight") public String colorHighlight;
    @SerializedName("ColorModalBackdrop") public String colorModalBackdrop;
    @SerializedName("ColorSuccess") public String colorSuccess;
    @SerializedName("ColorText") public String colorText;
    @SerializedName("DimBorderRadius") public String dimBorderRadius;
    @SerializedName("DimFontSize") public String dimFontSize;
    @SerializedName("DimSpacingSize") public String dimSpacingSize;
    @SerializedName("FontFamilyBody") public String fontFamilyBody;
    @SerializedName("FontFamilyHeading") public String fontFamilyHeading;

    public SmartStyleModel(String colorBackground, String colorError, String colorHighlight,
                           String colorModalBackdrop, String colorSuccess, String colorText,
                           String dimBorderRadius, String dimFontSize, String dimSpacingSize,
                           String fontFamilyBody, String fontFamilyHeading) {
        this.colorBackground = colorBackground;
        this.colorError = colorError;
        this.colorHighlight = colorHighlight;
        this.colorModalBackdrop = colorModalBackdrop;
        this.colorSuccess = colorSuccess;
        this.colorText = colorText;
        this.dimBorderRadius = dimBorderRadius;
        this.dimFontSize = dimFontSize;
        this.dimSpacingSize = dimSpacingSize;
        this.fontFamilyBody = fontFamilyBody;
        this.fontFamilyHeading = fontFamilyHeading;
    }

    public static String toHexColor(int color) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads the result to six upper-case
        // hex digits. For example, 0x80FF0000 gives "#FF0000", and 0xFF00000A gives "#00000A", so
        // negative ints are handled too.
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static SmartStyleModel getSmartStyleModelFromTheme (Context context, IPETheme theme) {

        String background = toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR));
        String error = toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR));
        String highlight = toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));
        String success = toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));
        // These values do not depend on the theme or the context. The dimensions are CSS-style
        // pixel strings, and the font families are comma-separated lists.
        String modalBackdrop = "#ffffff";
        String textColor = "#000000";
        String borderRadius = "6px";
        String fontSize = "17px";
        String spacingSize = "8px";
        String fontFamilyBody = "Source Sans Pro, Roboto";
        String fontFamilyHeading = "Source Sans Pro, Roboto";

        return new SmartStyleModel(background, error, highlight, modalBackdrop, success, textColor,
                borderRadius, fontSize, spacingSize, fontFamilyBody, fontFamilyHeading);
    }
}
