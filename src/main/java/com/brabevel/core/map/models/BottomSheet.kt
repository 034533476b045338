package com.brabevel.core.map.models

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheet is an object that holds the behavior, view, hideable and expanded flags of a BottomSheet.
 */
data class BottomSheet(val behavior: BottomSheetBehavior<View>, internal var view: View?, var hideable: Boolean) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; starts false.
     */
    var isExpanded = false

}
