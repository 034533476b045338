package org.kp.mdk.kpapplinks.utilities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

/**
 * Draws a bitmap with rounded corners.
 */
class ImageRounder {

    /**
     * Returns a copy of image whose corners are rounded with the given radius in pixels.
     */
    fun roundCornerImage(image: Bitmap, round: Float): Bitmap {
        val output = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, image.width, image.height)
        canvas.drawRoundRect(RectF(rect), round, round, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(image, rect, rect, paint)
        return output
    }
}
