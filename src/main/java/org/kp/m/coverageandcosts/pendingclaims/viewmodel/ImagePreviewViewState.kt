/*
 * Bitmap and file name for the image preview screen; both may be null.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import android.graphics.Bitmap

data class ImagePreviewViewState(val image: Bitmap?, val fileName: String?)
