/*
 * Loads an image URL into a Bitmap through Glide and forwards the outcome to an optional
 * ResourceLoadListener. The view given by the caller is passed back to that listener on success.
 * Loading is asynchronous, so results arrive only through the listener callbacks.
 */
package org.kp.m.finddoctor.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoader {
    /**
     * Adapts Glide's RequestListener to ResourceLoadListener. It holds the view so the success
     * callback can say which view the bitmap belongs to. A null listener makes both callbacks
     * no-ops.
     */
    internal class BitmapLoadListener(
        val listener: ResourceLoadListener<Bitmap>?,
        val view: View
    ) :
        RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // This runs on success only. Failures reach the listener through onLoadFailed without
            // the view.
            listener?.onResourceReady(resource, view)
            /* Returning false lets Glide also notify the target */
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            listener?.onLoadFailed()

            /* Glide impl did not succeed, so return false */
            return false
        }
    }

    fun loadBitmap(
        context: Context,
        view: View,
        url: String?,
        listener: ResourceLoadListener<Bitmap>?
    ) {
        // submit() starts a request with no view target, so the bitmap reaches the caller only
        // through the listener and is never set on the view by Glide.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .listener(BitmapLoadListener(listener, view))
            .submit()
    }

    fun getImageAsBitmap(view: View, url: String, listener: ResourceLoadListener<Bitmap>?) {
        val context = view.context
        // Using the application context ties the request to the application's lifecycle rather
        // than to the screen that owns the view.
        loadBitmap(context.applicationContext, view, url, listener)
    }
}
