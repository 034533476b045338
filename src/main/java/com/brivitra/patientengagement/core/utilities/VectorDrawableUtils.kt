package com.brivitra.patientengagement.core.utilities

import android.graphics.Bitmap
import android.graphics.drawable.VectorDrawable
import androidx.core.graphics.drawable.toBitmap

abstract class VectorDrawableUtils {
    companion object {

        /**
         * Convenience function for converting a VectorDrawable to a Bitmap
         */
        fun vectorDrawableToBitmap(vectorDrawable: VectorDrawable): Bitmap {
            // Uses the drawable's intrinsic width and height for the bitmap size.
            return vectorDrawable.toBitmap()
        }
    }
}
