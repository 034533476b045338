/*
 * Provides a data-binding adapter that loads an image URL into an ImageView with Glide. The
 * request carries an X-appName header taken from the app context, and the loaded image is cropped
 * to a circle.
 */
package org.kp.m.mmr.romilist.view.viewholders

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import org.kp.m.core.util.getAppName
import org.kp.mdk.log.KaiserLogComponentProvider

@BindingAdapter("loadMyChartImage")
fun loadImage(view: ImageView, imageUrl: String?) {
    // A null URL skips the Glide request entirely, so a recycled view keeps whatever image it last
    // showed.
    imageUrl?.let {
        Glide.with(view.context).load(GlideUrl(it, LazyHeaders.Builder()
                .addHeader("X-appName", view.context.getAppName(KaiserLogComponentProvider.getKaiserDeviceLog()))
                .build()))
                .apply(RequestOptions().circleCrop()).into(view)
    }
}
