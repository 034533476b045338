/*
 * Lets data-binding layouts set an ImageView's bitmap through the editImageBitmapSrc attribute,
 * passing a possibly null bitmap straight through.
 */
@file:JvmName("ImageBindingAdapter")

package org.kp.m.coverageandcosts.pendingclaims.view

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter("editImageBitmapSrc")
fun editImageBitmapSrc(iv: ImageView, bitmap: Bitmap?) {
    iv.setImageBitmap(bitmap)
}
