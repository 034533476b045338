/*
 * Returns the display height in pixels from the system Resources, which are not tied to any app
 * window or configuration.
 */
package org.kp.mobile.core;

import android.content.res.Resources;

public abstract class ScreenUtils {
    public static final int getScreenHeightInPixel() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
