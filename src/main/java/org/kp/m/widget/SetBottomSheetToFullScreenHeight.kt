/*
 * This extension acts each time the dialog is shown: it finds the Material bottom sheet view, sets
 * its peek height to the full display height, expands it, makes its layout height match its parent
 * and registers the optional callback.
 */
package org.kp.m.widget

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Set the height for bottom sheet dialog to occupy full screen height
 */
fun BottomSheetDialog.setBottomSheetToFullScreenHeight(callback: BottomSheetCallback? = null) {
    // This replaces any show listener already set on the dialog.
    setOnShowListener { dialogInterface ->
        val bottomDialog = dialogInterface as? BottomSheetDialog
        val bottomSheet = bottomDialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behaviour = BottomSheetBehavior.from(it)
            // Resources.getSystem() gives the metrics of the whole display, independent of the
            // dialog's own context.
            behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = it.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning layoutParams back is what makes the view lay itself out again with the new
            // height.
            it.layoutParams = layoutParams
            callback?.let {callback -> behaviour.addBottomSheetCallback(callback) }
        }
    }
}
