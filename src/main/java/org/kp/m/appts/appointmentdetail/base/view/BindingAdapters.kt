/*
 * Data-binding adapters: one sets a view's visibility from two flags, and the other sizes a button
 * by the system font scale.
 */
package org.kp.m.appts.appointmentdetail.base.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.BindingAdapter

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["qualtricsDisplay", "killSwitch"])
    fun setQualtricsDisplay(view: View, qualtricsDisplay: Boolean, killSwitch: Boolean) {
        // The Qualtrics flag takes priority; if both flags are false, the visibility is left
        // unchanged.
        if (qualtricsDisplay)
            view.visibility = View.GONE
        else if (killSwitch)
            view.visibility = View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("scaledFontButtonWidth")
    fun Button.setScaledFontButtonWidth(width: Int) {
        // For example, a fontScale of 1.3 applies the bound fixed width, while 1.0 or exactly 1.12
        // falls back to WRAP_CONTENT.
        if (context.resources.configuration.fontScale > 1.12) {
            layoutParams.width = width
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
