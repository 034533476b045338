/*
 * Data binding adapter that, when a message and a non-blank phone number are bound, turns phone
 * numbers in a text view into styled links. With accessibility enabled, a tap on the whole view
 * instead opens a call confirmation dialog.
 */
package org.kp.m.commons

import android.text.util.Linkify
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.domain.isNotKpBlank

/**
 * Passes the phone number plus the call description and the call and cancel labels, all read from
 * the view's context, to the phone call dialog builder.
 */
private fun showCallDialog(view: TextView, phoneNo: String?, v: View) {
    val context = view.context
    DialogUtils.buildPhoneCallDialog(
        context, context.getString(org.kp.mobile.core.R.string.dialog_call_description), phoneNo,
        context.getString(R.string.dialog_call),
        context.getString(R.string.dialog_cancel),
        context.getString(R.string.dialog_call),
        context.getString(R.string.dialog_cancel)
    )
}

private fun handleCallClick(view: TextView, phoneNo: String?, v: View) {
    showCallDialog(view, phoneNo, v)
}

@BindingAdapter("setAutolink", "linkPhoneNo")
fun commonBindingAdapterSetAutoLink(view: TextView, message: String?, phoneNo: String?) {
    // A null message skips everything, even with a phone number; the message text itself is never
    // assigned to the view here.
    message?.let {
        if (phoneNo.isNotKpBlank()) {
            SpannableTextUtils.enableAutoLink(
                view.context,
                view,
                Linkify.PHONE_NUMBERS
            )
            SpannableTextUtils.setStylingToTextViewLinks(
                view.context, view, R.style.global_url_text_color_kp_blue,
                true,
                true
            )
            // Screen reader users get one tap target for the whole view rather than separate link
            // spans, and long click is switched off each time an accessibility event is populated.
            if (AccessibilityLinkUtils.isAccessibilityEnabled(view.context)) {
                ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                        super.onPopulateAccessibilityEvent(host, event)
                        host.isLongClickable = false
                    }
                })
                view.setOnClickListener { v ->
                    handleCallClick(view, phoneNo, v)
                }
            }
        }
    }
}
