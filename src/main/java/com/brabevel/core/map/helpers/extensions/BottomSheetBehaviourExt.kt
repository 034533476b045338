/*
 * Hides a bottom sheet and runs an optional callback once the sheet has slid down to a given
 * offset. It makes the behaviour hideable, returns at once if the sheet is already hidden, and
 * otherwise installs a callback before requesting STATE_HIDDEN so that the slide events of that
 * same transition are seen.
 */
package com.brabevel.core.map.helpers.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brabevel.core.nativecore.wrappers.Plog

internal fun <T : View> BottomSheetBehavior<T>.hide(offset: Float, onHidden: (() -> Unit)? = null) {
    if (!isHideable) {
        Plog.v("Making bottom sheet hideable before proceeding with hiding")
        isHideable = true
    }

    if (state == BottomSheetBehavior.STATE_HIDDEN) {
        Plog.v("BottomSheet is already hidden. Invoking hidden function")
        onHidden?.invoke()
        return
    }

    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                Plog.v("BottomSheet is hidden. Removing the callback")
                setBottomSheetCallback(null)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset goes from 0 at collapsed to -1 at hidden, so an offset of -0.5 fires
            // onHidden halfway down; clearing the callback stops it from firing again on the
            // following slide events.
            if (slideOffset <= offset) {
                Plog.v("BottomSheet slide offset reached the requested percentage. Invoke given function")
                onHidden?.invoke()
                setBottomSheetCallback(null)
            }
        }

    })
    state = BottomSheetBehavior.STATE_HIDDEN
}
