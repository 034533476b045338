/*
 * Data binding adapter that loads an image URL into an ImageView through Glide, with rounded
 * corners.
 */
package org.kp.m.pharmacy.prescriptiondetails.view

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object RoundedCornerImageBindings {
    @JvmStatic
    @BindingAdapter(
        value = ["loadImageWithRoundedCorners", "roundRadius"],
        requireAll = true
    )
    /**
     * Both XML attributes must be set, since requireAll is true. A null or empty url starts no
     * load, so the view keeps its current drawable. The radius is truncated to whole pixels, so
     * 8.9 becomes 8.
     */
    fun loadImageWithRoundedCorners(image: ImageView, url: String?, radius: Float) {
        url?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
            Glide.with(image)
                .load(imageUrl)
                .apply(RequestOptions().transform(RoundedCorners(radius.toInt())))
                .into(image)
        }
    }
}
