/*
 * Provides data-binding adapters that set TextView text and View visibility from layout
 * attributes. Blank or missing values either hide the view or fall back to default text, and
 * hidden views use GONE so they take no layout space.
 */
@file:JvmName("BindingAdapters")

package org.kp.mdk.kpmario.library.core.views

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

@BindingAdapter(
    value = ["defaultText", "value"],
    requireAll = true
)
/**
 * Applies only when both attributes are present; whitespace-only values also show the default
 * text.
 */
fun setTextOrDefault(textView: TextView, emptyText: String, value: String?) {
    if (value.isNullOrBlank()) {
        textView.text = emptyText
    } else {
        textView.text = value
    }
}

@BindingAdapter("visible")
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("visibleIfAvailable")
fun setVisibilityIfAvailable(textView: TextView, @StringRes textResId: Int) {
    // Zero means no resource; any other id is resolved through the view's context, and getText
    // throws if the id does not exist.
    if (textResId != 0) {
        textView.setText(textView.context.getText(textResId))
        textView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("visibleIfNotEmpty")
fun setVisibilityIfNotEmpty(textView: TextView, text: String?) {
    // The text is assigned even when the view is about to be hidden.
    textView.text = text
    textView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}
