/*
 * Binds an attachment thumbnail into an ImageView from data-binding layouts, using Glide to load
 * the URL as a bitmap. A non-empty URL whose attachment type lacks "pdf" is fetched at 200 by 200
 * and center-cropped. The result goes to a custom target that hides the progress bar on success or
 * failure. Every other case cancels pending loads and shows a PDF icon.
 */
@file:JvmName("MessageBindingAdapters")

package org.kp.app.messages

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

@BindingAdapter("loadUrlImage", "progressBar", "attachmentType")
fun loadUrlImage(imageView: ImageView,url: String?, progressBar: ProgressBar, attachmentType: String?) {
   // A null attachmentType counts as non-pdf, because the safe call yields null and null is not
   // true. An empty URL falls to the PDF icon even for image attachments.
   if (!url.isNullOrEmpty() && attachmentType?.contains("pdf") != true) {
       Glide.with(imageView)
            .asBitmap()
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                override fun onResourceCleared(placeholder: Drawable?) {
                    imageView.setImageBitmap(null)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    progressBar.visibility = View.GONE
                    imageView.setImageBitmap(resource)
                    imageView.visibility = View.VISIBLE
                }

                // On failure the view is still made visible, just blank, so the spinner does not
                // stay up.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressBar.visibility = View.GONE
                    imageView.setImageBitmap(null)
                    imageView.visibility = View.VISIBLE
                }
            })
    } else {
        // Clearing first stops an earlier request for this view from replacing the icon when it
        // finishes later.
        Glide.with(imageView).clear(imageView)
        progressBar.visibility = View.GONE
        imageView.setImageResource(R.drawable.ic_pdf_outline)
    }
}
