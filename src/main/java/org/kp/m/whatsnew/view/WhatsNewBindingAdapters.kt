/*
 * Binding adapter that loads a page icon from a URL into an ImageView through the module's Glide
 * entry point. A progress bar is hidden once loading succeeds or fails. A blank URL, or a failed
 * load, shows a bundled fallback icon instead.
 */
package org.kp.m.whatsnew.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.kp.m.domain.isKpBlank
import org.kp.m.whatsnew.R
import org.kp.m.whatsnew.di.WhatsNewGlide

object WhatsNewBindingAdapters {
    /**
     * Each request sends an explicit Accept header asking for PNG.
     */
    private fun String.toGlideUrl() = GlideUrl(
        this,
        LazyHeaders.Builder()
            .addHeader("Accept", "image/png")
            .build()
    )

    /**
     * Both layout attributes must be set on a view for data binding to call this method.
     */
    @BindingAdapter("loadDrawable", "imageProgressBar")
    @JvmStatic
    fun loadDrawable(target: ImageView, iconUrl: String, imageProgressBar: ProgressBar) {
        // A blank URL skips the network request. The fallback shows at once and the spinner is
        // hidden.
        if (iconUrl.isKpBlank()) {
            target.setImageResource(R.drawable.ic_whatsnew_fallback_icon)
            imageProgressBar.visibility = View.GONE
            return
        }

        WhatsNewGlide.with(target.context)
            .load(iconUrl.toGlideUrl())
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageProgressBar.visibility = View.GONE
                        // Returning false lets Glide go on with its default handling, which shows
                        // the error drawable set below.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageProgressBar.visibility = View.GONE
                        // Returning false lets Glide put the loaded drawable into the ImageView
                        // itself.
                        return false
                    }
                }
            )
            .error(R.drawable.ic_whatsnew_fallback_icon)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(target)
    }
}
