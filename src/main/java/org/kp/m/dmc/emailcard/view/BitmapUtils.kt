/*
 * Joins two nullable bitmaps into one new ARGB_8888 bitmap. addVertically stacks them top to
 * bottom, and the plus operator places them side by side. Each result starts as an all-white
 * canvas, so any space not covered by the smaller image stays white.
 */
package org.kp.m.dmc.emailcard.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

/**
 * Utility methods for sequentially adding two Bitmaps to each other, both horizontally and vertically.
 */
fun Bitmap?.addVertically(bitmap: Bitmap?): Bitmap? =
    when {
        this == null && bitmap == null -> null
        // When only one side is null, the other bitmap is returned as it is, and no new bitmap is
        // created.
        this == null -> bitmap
        bitmap != null -> {
            // The width is the wider of the two and the height is their sum; 300x200 over 250x100
            // gives 300x300, with a 50-pixel white strip beside the lower image.
            val finalWidth = if (this.width >= bitmap.width) this.width else bitmap.width
            val finalHeight = this.height + bitmap.height
            val newBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(this, 0f, 0f, null)
            canvas.drawBitmap(bitmap, 0f, this.height.toFloat(), null)
            newBitmap
        }
        else -> this
    }

operator fun Bitmap?.plus(bitmap: Bitmap?): Bitmap? {
    // Unlike addVertically, a null on either side gives null rather than the other bitmap.
    if (this == null || bitmap == null) return null
    // The widths add up and the height is the taller of the two; 300x200 plus 250x100 gives
    // 550x200.
    val finalWidth = this.width + bitmap.width
    val finalHeight = if (this.height >= bitmap.height) this.height else bitmap.height
    val newBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(newBitmap)
    canvas.drawColor(Color.WHITE)
    canvas.drawBitmap(this, 0f, 0f, null)
    canvas.drawBitmap(bitmap, this.width.toFloat(), 0f, null)
    return newBitmap
}
