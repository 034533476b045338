/*
 * Adapts Glide's request events to StaticMapImageCallback: a ready drawable goes to
 * onStaticMapImageDownloaded and a failed load goes to onStaticMapImageFailedToDownload.
 */
package org.kp.m.appts.staticmap

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class StaticMapGlideListener(private val staticMapImageCallback: StaticMapImageCallback) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        staticMapImageCallback.onStaticMapImageDownloaded(resource)
        // Returning true tells Glide the event is handled, so Glide does not pass the drawable on
        // to the request's target.
        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        staticMapImageCallback.onStaticMapImageFailedToDownload()
        // True here likewise stops Glide from forwarding the failure to the target's own error
        // handling.
        return true
    }
}
