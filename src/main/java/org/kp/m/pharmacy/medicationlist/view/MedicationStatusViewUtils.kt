/*
 * Sets up the status text on a medication card and adds small view helpers that adjust what
 * accessibility services announce and that add an inline icon. setStatusClickListener passes the
 * status through TappableHtmlText. With no span it shows plain text. Otherwise it attaches a
 * ClickableSpan that reports to the MedicationListActionListener. The tap path depends on
 * accessibility: when it is off, a PrescriptionTextClickMovementMethod takes taps on the text.
 * When it is on, a whole-view click listener and LinkMovementMethod are used instead. Both
 * accessibility helpers install a new delegate on the view, so calling both on one view leaves
 * only the last one active.
 */
package org.kp.m.pharmacy.medicationlist.view

import org.kp.m.domain.isKpBlank
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListActionListener
import org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable
import org.kp.m.pharmacy.utils.PrescriptionTextClickMovementMethod
import org.kp.m.pharmacy.utils.TappableHtmlText

/*Makes the prescription text clickable through its movement method*/
private fun setPrescriptionTextClickListener(
    view: TextView,
    details: PrescriptionDetails,
    medicationItemCardListener: MedicationListActionListener
) {
    // Any movement method already on the view is replaced; apply registers the listener on the new
    // instance before it is assigned.
    view.movementMethod = PrescriptionTextClickMovementMethod(details).apply {
        // The callback item is typed Any?, so anything that is not a PrescriptionDetails, null
        // included, is dropped without a call.
        setOnTextClickListener { item: Any? ->
            if (item is PrescriptionDetails) {
                medicationItemCardListener.onPrescriptionCardClicked(item, false)
            }
        }
    }
}

/**
 * Moves accessibility focus back to this view shortly after it was clicked
 */
fun View.handleViewStateChangeAda() {
    // When accessibility is off, no delegate is set and the view keeps whatever delegate it
    // already had.
    if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            fun sendFocusEvent(view: View) {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }

            // This runs as each outgoing accessibility event is filled in, so the check below
            // limits the focus re-send to click events only.
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    val view: View = this@handleViewStateChangeAda
                    // Posting defers the focus event until after the click event now being built
                    // has been dispatched. The 100 ms delay puts it after the view's click
                    // handling on the main thread.
                    view.postDelayed({ sendFocusEvent(view) }, 100)
                }
            }
        })
    }
}

/**
 * Clears the class name announced for this view and moves accessibility focus back to it after a click
 */
fun View.removeDefaultViewNameAndState() {
    // This has the same click-then-refocus behaviour as handleViewStateChangeAda, plus the node
    // info override below; the two delegates replace each other.
    if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            fun sendFocusEvent(view: View) {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }

            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    val view: View = this@removeDefaultViewNameAndState
                    view.postDelayed({ sendFocusEvent(view) }, 100)
                }
            }

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // With an empty class name, the node exposes no widget type, so only the view's
                // text or description is left to announce.
                info.className = ""
            }
        })
    }
}

//appending the drawable as an image span to the end of the string
fun TextView.setImageSpanAtTheEnd(text: String, @DrawableRes imageDrawable: Int) {
    // Text that isKpBlank reports as blank is not given an icon; textOrContentUnavailable handles
    // it instead.
    if (!text.isKpBlank()) {
        // The trailing space is the one character the image span covers. For "Ready" (length 5),
        // the span runs from index 5 to 6.
        val origText = SpannableString("$text ")
        val drawable =
            ContextCompat.getDrawable(context, imageDrawable) ?: throw IllegalStateException(
                "Drawable not found!"
            )
        // ImageSpan draws the drawable within its bounds, so without setting them to the intrinsic
        // size the icon would take no space.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        origText.setSpan(
            ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
            text.length,
            text.length + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        setText(origText, TextView.BufferType.SPANNABLE)
    } else {
        textOrContentUnavailable(this, text)
    }
}

/**
 *   Helper method to set the status text and the click handling of its link
 */
fun setStatusClickListener(
    context: Context,
    statusText: String,
    statusTextView: TextView,
    prescriptionDetails: PrescriptionDetails,
    medicationItemCardListener: MedicationListActionListener
) {
    // TappableHtmlText parses the raw status; a null spannableString means the status has no span
    // to make tappable.
    val spannableString = TappableHtmlText(context, statusText)
    if (null == spannableString.spannableString) {
        // The shown text is trimmed, but the content description keeps the untrimmed status.
        statusTextView.text = statusText.trim()
        statusTextView.contentDescription = statusText
    } else {
        // The span and the accessibility click listener below send the same three values: the raw
        // status, the dispense location code and the parsed text.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                medicationItemCardListener.statusMessageLinkClicked(
                    statusText,
                    prescriptionDetails.dispenseLocationCode,
                    spannableString
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link styling is kept apart from the underline, so the linked part is not
                // underlined.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpannableClick(clickableSpan)

        // Accessibility is checked twice in this branch, and both checks must agree: the listener
        // chosen here and the movement method set below work as a pair.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            setPrescriptionTextClickListener(
                statusTextView,
                prescriptionDetails,
                medicationItemCardListener
            )
        } else {
            statusTextView.setOnClickListener {
                medicationItemCardListener.statusMessageLinkClicked(
                    statusText,
                    prescriptionDetails.dispenseLocationCode,
                    spannableString
                )
            }
        }
        statusTextView.text = spannableString.spannableString
        statusTextView.contentDescription = spannableString.spannableString
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            // Only when accessibility is on is LinkMovementMethod installed here. When it is off,
            // the PrescriptionTextClickMovementMethod set above stays in place.
            statusTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        // A transparent highlight hides the background flash that a tapped span would otherwise
        // show.
        statusTextView.setHighlightColor(Color.TRANSPARENT)
        statusTextView.isClickable = true
    }
}
