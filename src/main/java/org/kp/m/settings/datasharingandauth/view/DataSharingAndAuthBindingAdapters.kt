/*
 * Provides a data-binding adapter that Glide uses to load an image URL into an ImageView, cropped
 * to a circle, with a circular placeholder and an X-appName request header.
 */
package org.kp.m.settings.datasharingandauth.view

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import org.kp.m.settings.R
import org.kp.m.core.util.getAppName
import org.kp.mdk.log.KaiserLogComponentProvider

@Suppress("unused")
object DataSharingAndAuthBindingAdapters {
    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadDataSharingAndAuthImage(view: ImageView, url: String?) {
        // A null or empty url gives Glide a null model, so no GlideUrl or header is built in that
        // case.
        Glide.with(view)
            .load(if (url.isNullOrEmpty()) null else GlideUrl(url, LazyHeaders.Builder().addHeader("X-appName", view.context.getAppName(KaiserLogComponentProvider.getKaiserDeviceLog())).build()))
            .apply(RequestOptions().circleCrop())
            .placeholder(R.drawable.ic_circle_background)
            .into(view)
    }
}
