/*
 * Computes home page header and image sizes in pixels from shared static screen state. Callers
 * must set the aspect ratio with updateAspectRatio and the top inset with updateSystemInsetTop
 * before measuring, because until then the ratio is 0, which counts as landscape, and the inset
 * offset is 0. Sizes come either from dimension resources or from fixed dp values chosen by
 * orientation.
 */
package com.brivitra.patientengagement.homepage;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowInsets;

import com.brivitra.patientengagement.core.utilities.UiHelpers;

public abstract class HomePageLayout {

    //the top system window inset of the activity
    public static int systemWindowInsetTop = 0;

    /**
     * Height divided by width; a value of at least 1 means portrait, so a square screen counts as
     * portrait.
     */
    public static float screenAspectRatio = 0;

    public static int selectByAspectRatio(float portrait, float landscape) {
        return isPortraitLayout() ? (int) portrait : (int) landscape;
    }

    public static void updateAspectRatio(DisplayMetrics displayMetrics) {
        // For 1080 wide by 1920 high this gives about 1.78, portrait; for 1920 by 1080 about 0.56,
        // landscape. The float cast keeps integer division from truncating the ratio to 0 or 1.
        screenAspectRatio = displayMetrics.heightPixels / (float) displayMetrics.widthPixels;
    }

    public static void updateSystemInsetTop(WindowInsets windowInsets) {
        systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
    }

    public static boolean isPortraitLayout() {
        return screenAspectRatio >= 1;
    }

    public static int getHeaderHeight(Context c) {
        // Header is 140dp in portrait or 95dp in landscape, plus the top inset offset.
        return (int) UiHelpers.convertDPtoPX(c, selectByAspectRatio(140, 95)) + getTopInsetOffset(c);
    }

    public static int getHeaderHeightWithoutInset(Context c) {
        return (int) UiHelpers.convertDPtoPX(c, selectByAspectRatio(140, 95));
    }

    public static int getHeaderBackgroundOverflowWidth(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_header_background_image_overflow_width);
    }

    public static int getPatientImageSpacing(Context c) {
        // Portrait uses the expanded patient image size, landscape the expanded quicklink menu
        // size, both truncated to whole pixels.
        return selectByAspectRatio(getPatientImageExpandedSize(c), getQuicklinkMenuExpandedSize(c));
    }

    public static int getPatientImageCollapsedRightMargin(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_header_patient_image_collapsed_right_margin);
    }

    //top padding of the proxy selection view
    public static int getProxySelectionPaddingTop(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_proxy_selection_padding_top);
    }

    public static int getPatientImageExpandedSize(Context c) {
        return (int) UiHelpers.convertDPtoPX(c, 136);
    }

    public static int getPatientImageMediumSize(Context c) {
        // todo: make this actually calculated, since this isn't a constant
        return (int) UiHelpers.convertDPtoPX(c, 108);
    }

    public static int getPatientImageSmallSize(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_header_patient_image_small);
    }

    public static float getQuicklinkMenuExpandedSize(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_quicklink_menu_expanded);
    }

    public static float getQuicklinkMenuSmallSize(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_quicklink_menu_small);
    }

    public static int getDefaultMargin(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
    }
    public static int getGeneralMargin(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
    }

    public static int getTopInsetOffset(Context c) {
        // Negative when the inset is smaller than the action bar, e.g. an 84px inset and a 147px
        // action bar give -63; with no recorded inset it is 0.
        return systemWindowInsetTop > 0 ? systemWindowInsetTop - getActionBarHeight(c) : 0;
    }

    public static int getProxyStackSpacing(Context c) {
        return c.getResources().getDimensionPixelSize(R.dimen.wp_default_proxy_stack_spacing);
    }

    public static int getActionBarHeight(Context context) {
        int result = 0;
        TypedValue tv = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // If the theme defines no action bar size the height stays 0.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data,context.getResources().getDisplayMetrics());
        }
        return result;
    }

    public static int getCollapsedHeaderOffset(Context c) {
        // Portrait subtracts 56dp and landscape 20dp from the full header height, which already
        // includes the inset offset.
        return (int) (getHeaderHeight(c) - UiHelpers.convertDPtoPX(c, selectByAspectRatio(56, 20)));
    }
}
