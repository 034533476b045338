/*
 * A binding adapter decodes HTML content into the TextView and then linkifies formatted phone
 * numbers, underlining them if asked. It then attaches the accessibility links dialog for the same
 * content.
 */
package org.kp.m.pharmacy.cart.view

import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.pharmacy.utils.StringUtils2

@BindingAdapter(value = ["setAccessibilityText", "isUnderlineRequired"], requireAll = false)
fun setAccessibilityText(textView: TextView, content: String?, isUnderlineRequired: Boolean) {
    content?.let { textView.text = StringUtils2.decodeHTMLContent(it) }
    // Runs after the text is set so linkification covers the new text; with null content it still
    // runs on whatever text the view already holds.
    SpannableTextUtils.linkifyFormattedPhoneNumber(textView, false, false, isUnderlineRequired)
    content?.let { AccessibilityLinkUtils.openAccessibilityLinksDialog(textView, it) }
}
