package org.kp.designsystem.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import org.kp.designsystem.R
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.commons.util.StringClickListener
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.util.AccessibilityLinkUtils

/**
 * This method creates and returns a custom snackbar view.
 * This method already handles accessibility of the custom snackbar's message and close button
 */
private fun getCustomLayout(snackbar: Snackbar, html: String, contentDescription: String?, listener: View.OnClickListener?, stringClickListener: StringClickListener?): View {
    // Inflated without a parent; it is attached to the snackbar layout by the caller.
    val customSnackbarView = View.inflate(snackbar.context, R.layout.custom_snackbar_layout, null)
    customSnackbarView.findViewById<ImageButton>(R.id.custom_snackbar_imagebutton).also { customSnackbarImageButton ->
        customSnackbarImageButton.background = null
        // The close button is only shown when a content description is given
        customSnackbarImageButton.visibility = contentDescription?.let {
            customSnackbarImageButton.contentDescription = it
            View.VISIBLE
        } ?: View.GONE
        // Dismisses first, then notifies the listener with the close button as the view.
        customSnackbarImageButton.setOnClickListener {
            snackbar.dismiss()
            listener?.onClick(it)
        }
        customSnackbarImageButton.dismissSnackBarOnFocusClear(snackbar, listener)
    }
    customSnackbarView.findViewById<TextView>(R.id.custom_snackbar_textview).also { customSnackbarTextView ->
        customSnackbarTextView.apply {
            // Links are only tappable through the movement method when accessibility is off.
            if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
                movementMethod = LinkMovementMethod.getInstance()
            }
            // The message is parsed as HTML, so plain text containing markup characters must be
            // escaped by the caller.
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            SpannableTextUtils.setStylingToTextViewLinks(context, this, CoreR.style.global_url_text_color_blue_light, false, false, false, stringClickListener)
            AccessibilityLinkUtils.openAccessibilityLinksDialog(this, html)
        }
    }
    // A tap anywhere on the frame dismisses the snackbar.
    customSnackbarView.findViewById<FrameLayout>(R.id.root_framelayout).apply {
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener { snackbar.dismiss() }
    }
    return customSnackbarView
}

/**
 * This method dismisses the snackbar when accessibility focus is cleared
 */
fun View.dismissSnackBarOnFocusClear(snackBar: Snackbar, listener: View.OnClickListener?) {
    // No delegate is installed when accessibility is off.
    if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
        return
    }
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onInitializeAccessibilityEvent(host, event)
            val constraintLayout: View = snackBar.view.findViewById(R.id.root_constraintlayout)
            // Dismisses only when focus leaves this view and the root constraint layout does not
            // hold focus.
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED && !constraintLayout.isFocused) {
                snackBar.dismiss()
                listener?.onClick(this@dismissSnackBarOnFocusClear)
            }
        }
    })
}

/**
 * This method returns SnackBarLayout with full height and padding applied.
 */
private fun getSnackbarLayout(snackbar: Snackbar): Snackbar.SnackbarLayout {
    // Both dimensions are truncated to whole pixels.
    val horizontalPadding = snackbar.context.resources.getDimension(CoreR.dimen.s_horizontal_spacing).toInt()
    val bottomPadding = snackbar.context.resources.getDimension(CoreR.dimen.m_vertical_spacing).toInt()
    val layout = snackbar.view as Snackbar.SnackbarLayout
    (layout.layoutParams as CoordinatorLayout.LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
    layout.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding)
    return layout
}

/**
 * This method creates a modified (custom view) SnackBar, with following characteristics:
 * 1. Does not dismiss by default after a time (so that it can stay till user interaction or irrespective of with/without accessibility)
 * 2. It can be dismissed by pressing anywhere on the snackbar
 * 3. It is dismissed by clicking a link in the message
 * 4. It can be dismissed by focus clear
 * 5. It has an 'x' button at the end of the snackbar when a content description is given. On click of 'x' (or its focus clear) the snackbar dismisses
 */
@SuppressLint("WrongConstant")
fun ViewGroup.showCustomSnackBar(
    message: String,
    contentDescription: String? = null,
    listener: View.OnClickListener? = null,
    stringClickListener: StringClickListener? = null,
    duration: Int = Snackbar.LENGTH_INDEFINITE,
    delay: Long = 200L

) {
    // The built-in text stays empty because the custom view supplies the message; duration
    // defaults to LENGTH_INDEFINITE.
    val customSnackbar = Snackbar.make(this, "", duration)
    customSnackbar.view.apply {
        // A transparent background leaves only the custom layout visible.
        setBackgroundColor(Color.TRANSPARENT)
        elevation = this@showCustomSnackBar.resources.getDimensionPixelSize(CoreR.dimen.xs_surrounding_spacing).toFloat() // Setting custom elevation
    }
    // Wraps link clicks so that following a link also dismisses the snackbar before the caller is
    // told.
    val customSnackbarStringClickListener = object : StringClickListener {
        override fun onClick(spanText: String) {
            customSnackbar.dismiss()
            stringClickListener?.onClick(spanText)
        }
    }
    val customSnackbarView = getCustomLayout(customSnackbar, message, contentDescription, listener, customSnackbarStringClickListener)
    // Index 0 places the custom view before the snackbar's own children.
    getSnackbarLayout(customSnackbar).addView(customSnackbarView, 0)
    customSnackbar.show()
    customSnackbar.view.findViewById<View>(R.id.root_constraintlayout).also { root_constraintlayout ->
        root_constraintlayout.setOnClickListener(null)
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            // Focus is requested delay ms after show() (200 by default) rather than at once, so
            // the posted view is already on screen.
            customSnackbar.view.postDelayed({
                root_constraintlayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }, delay)
        }
    }
}
