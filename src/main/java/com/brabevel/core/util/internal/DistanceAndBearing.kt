/*
 * Holds the distance and the initial and final bearings returned by the distance-and-bearing call.
 * Its companion loads the multiplatform library when first initialized.
 */
package com.brabevel.core.util.internal

import com.brabevel.core.util.JniAccess

@JniAccess(method = ["Java_com_brabevel_core_util_Utils_computeDistanceAndBearing0"], source = ["GeometricAlgorithms.cpp"])
internal data class DistanceAndBearing(val distance: Double, val initialBearing: Double, val finalBearing: Double) {
  companion object {
    init {
      com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
    }
  }
}
