/*
 * Supplies fixed action-bar values through static getters: a style and a close icon taken from R
 * classes in other packages, and a background that is always null, so callers must handle null.
 * The getters are static, so none needs INSTANCE.
 */
package org.kp.m.medicalrecords;

import android.graphics.drawable.Drawable;

public final class ActionBarTheme {
    public static final ActionBarTheme INSTANCE = new ActionBarTheme();

    public static int getDisplayTheme() {
        return org.kp.m.commons.R.style.KP_Activity_Theme_Refresh;
    }

    public static int getActionBarBackButtonRes() {
        return org.kp.mobile.core.R.drawable.ic_close_blue;
    }

    public static Drawable getActionBarBackground() {
        return null;
    }
}
