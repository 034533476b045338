/*
 * Sets the theme in onCreate, then adds a show listener to the dialog built by the base class.
 * That listener calls expandBottomSheet, which expands the sheet and registers
 * BottomSheetStateCallback.
 */
package org.kp.m.core.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kp.mobile.core.R

/*
    Bottom sheet dialog fragment that opens fully expanded and hides
    instead of collapsing.
 */
open class KpBottomSheetDialogFragment : BaseBottomSheetFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super and before the dialog is created, because a style set once the
        // dialog exists has no effect.
        setStyle(STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this.setOnShowListener {
                expandBottomSheet(it)
            }
        }
    }

    companion object {
        /**
         * Does nothing when the interface is not a BottomSheetDialog or has no design_bottom_sheet
         * view; each successful call adds one more callback to the same behavior.
         */
        fun expandBottomSheet(di: DialogInterface) {
            (di as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { view ->
                    BottomSheetBehavior.from(view).run {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        addBottomSheetCallback(BottomSheetStateCallback(this))
                    }
                }
        }
    }
}
