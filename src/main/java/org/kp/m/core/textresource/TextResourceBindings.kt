/*
 * Provides data-binding adapters so that layouts can take a TextResource directly. One sets plain
 * text, one hides a view when the resolved text is null or blank, and one renders the text as
 * compact HTML.
 */
package org.kp.m.core.textresource

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("setTextResource")
fun setTextResource(view: TextView, textResource: TextResource?) {
    val resources = view.context.resources
    val text = textResource?.let { it.asString(resources) }
    // A null TextResource clears the view to an empty string.
    view.text = text ?: ""
}

@BindingAdapter("visibleOrGone")
fun setVisibleOrGone(view: View, textResource: TextResource?) {
    val text = textResource?.let { it.asString(view.context.resources) }
    // Blank text such as "  " counts as empty and gives GONE.
    view.visibility =
        if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

@BindingAdapter("setSpannableTextResource")
fun setSpannableTextResource(view: TextView, textResource: TextResource?) {
    val resources = view.context.resources
    val text = textResource?.let { it.asString(resources) }
    view.text =
        Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_COMPACT)
}
