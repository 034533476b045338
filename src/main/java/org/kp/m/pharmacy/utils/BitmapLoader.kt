/*
 * Fetches an image URL as a Bitmap through Glide and reports success or failure to an optional
 * ImageLoadCallback, handing back the original view with the bitmap; submit() loads without a
 * display target, so showing the image is left to the callback.
 */
package org.kp.m.pharmacy.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapLoader  {

    fun loadBitmap(context: Context, view: View, url: String, callback: ImageLoadCallback?) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(BitmapRequestListener(callback, view))
                .submit()
    }

    fun getImageAsBitmap(view: View, url: String, callback: ImageLoadCallback?) {
        // Using the application context ties the Glide request to the app lifecycle rather than to
        // an activity's.
        val appContext = view.context.applicationContext
        loadBitmap(appContext, view, url, callback)
    }

    private class BitmapRequestListener(private val callback: ImageLoadCallback?, private val view: View) : RequestListener<Bitmap> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            callback?.onLoadFailed()

            // Returning false lets Glide carry on with its default handling of the result.
            return false
        }

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            callback?.onResourceReady(resource, view)
            return false
        }
    }
}
