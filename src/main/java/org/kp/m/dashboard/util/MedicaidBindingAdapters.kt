/*
 * Data-binding adapter for the "medicaidLoadImage" attribute: Glide loads the URL into the
 * ImageView and shows the medicaid profile icon while loading and on error.
 */
package org.kp.m.dashboard.util

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import org.kp.app.R

@BindingAdapter("medicaidLoadImage")
fun medicaidLoadImage(view: ImageView, url: String?) {
        Glide.with(view.context.applicationContext)
                .load(url)
                .placeholder(R.drawable.ic_medicaid_profile_icon)
                .error(R.drawable.ic_medicaid_profile_icon)
                .into(view)
}
