/*
 * Provides the notificationImage data-binding attribute, which loads an image URL into an
 * ImageView with Glide, cropped to a circle, with a notification placeholder.
 */
package org.kp.m.settings.notifications.view

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

import org.kp.m.commons.R
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.m.core.util.getAppName

object NotificationImageBindings {
    @JvmStatic
    @BindingAdapter("notificationImage")
    fun loadNotificationImage(view: ImageView, url: String?) {
        // A null or empty URL becomes a null model, so no network request is made and the
        // placeholder stays in view; otherwise the request carries an X-appName header resolved
        // from the view's context.
        Glide.with(view)
            .load(
                if (url.isNullOrEmpty()) null else GlideUrl(
                    url,
                    LazyHeaders.Builder()
                        .addHeader(
                            "X-appName", view.context.getAppName(
                                KaiserLogComponentProvider.getKaiserDeviceLog()
                            )
                        )
                        .build()
                )
            )
            .apply(
                RequestOptions()
                    .circleCrop()
            )
            .placeholder(R.drawable.ic_circle_notification_40)
            .into(view)
    }
}
