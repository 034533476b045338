/*
 * Binding adapters that let layouts set an image resource and tint a text badge from an
 * environment status or a local/remote flag. Each tinting adapter resolves a color resource
 * against the view's context and applies it to the view's existing background, so the bound view
 * must have a background set in its layout.
 */
package org.kp.mdk.kpmario.library.environment

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import org.kp.mdk.kpmario.library.R

object EnvironmentBindingAdapters {
    @JvmStatic
    @BindingAdapter("environmentImage")
    fun setEnvironmentImage(imageView: ImageView, @DrawableRes imageRes: Int) {
        // The value is a drawable resource ID, not a drawable.
        imageView.setImageResource(imageRes)
    }

    @JvmStatic
    @BindingAdapter("environmentStatus")
    fun setEnvironmentStatus(textView: TextView, environmentStatus: EnvironmentStatus) {
        val context = textView.context
        val backgroundColor = ContextCompat.getColor(context, environmentStatus.badgeColor)
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        DrawableCompat.setTint(textView.background.mutate(), backgroundColor)
    }

    @JvmStatic
    @BindingAdapter("origin")
    fun setOrigin(textView: TextView, isLocal: Boolean) {
        // The header text and the color are picked together: true gives the local header with
        // secondary_light, false gives the remote header with primary_light.
        @ColorRes val originColor: Int
        if (isLocal) {
            textView.setText(R.string.local_environments_header)
            originColor = R.color.secondary_light
        } else {
            textView.setText(R.string.remote_environments_header)
            originColor = R.color.primary_light
        }

        val context = textView.context
        val backgroundColor = ContextCompat.getColor(context, originColor)
        DrawableCompat.setTint(textView.background.mutate(), backgroundColor)
    }
}
