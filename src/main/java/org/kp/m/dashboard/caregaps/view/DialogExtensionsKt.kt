/*
 * Resizes an AlertDialog's window, taking the screen width from current window metrics on API 30
 * and above, and from system display metrics below that.
 */
package org.kp.m.dashboard.caregaps.view

import android.content.res.Resources
import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

// Sizes the dialog to 85% of the screen width with wrapped height.
internal fun AlertDialog.setLayoutParamAlmostWidth() {
    this.window?.let {
        val params = it.attributes
        val widthLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            it.windowManager.currentWindowMetrics.bounds.width()
        } else {
            Resources.getSystem().displayMetrics.widthPixels
        }
        // For a 1080-pixel-wide screen, 1080 × 0.85 = 918.0, which truncates to 918.
        params.width = (widthLayout * 0.85f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        it.attributes = params
    }
}
