package org.kp.m.commons.util;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Utility class that handles functions involving keyboards
 * <p>
 */

public abstract class KeyboardUtil {


    /**
     * isKeyboardShown
     *
     * @param rootView - view whose visible frame is compared with its bottom
     * @return boolean indicating visibility of keyboard
     */
    public static boolean isKeyboardShown(View rootView) {
        // A threshold in dp, scaled by density. At density 2.75, 128 dp is 352 px, and the
        // keyboard is reported only for a gap strictly larger than that.
        final int softKeyboardHeight = 128;
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }
}
