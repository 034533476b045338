/*
 * View and context extensions for one-shot layout callbacks, window-inset handling, labeled text,
 * the soft keyboard and the busy screen. The inset helpers form a chain. A setter installs a
 * listener and calls requestApplyInsetsWhenAttached. The listener waits for a nonzero bar inset,
 * then swaps itself for a pass-through listener and hands the insets to the callback once. The
 * busy-screen helpers go through ProgressDialogHandler, hiding it at once or after a delay
 * depending on accessibility.
 */
package org.kp.mobile.commons.extensions

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.commons.util.generateSpannableString
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.mdk.log.KaiserLogComponentProvider

/**
 * Runs func on the next global layout pass only. The listener removes itself after func returns,
 * so a func that throws leaves it registered.
 */
fun View.addGlobalLayoutListener(func: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            func()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Insets are only dispatched to attached views, so an unattached view defers the request to its
 * first attach and then drops the listener.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Returns the insets unconsumed, so child views still receive them.
 */
private fun View.passThroughInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    return windowInsets
}

/**
 * This does not clear the listener but replaces it with a pass-through one, which ends any earlier
 * inset callback.
 */
fun View.removeOnApplyWindowInsetsListener() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        passThroughInsets(view, windowInsets)
    }
}

fun View.setOnApplyNavBarInsetsListener(func: (insets: Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        applyNavBarInsets(func, view, windowInsets)
    }
    // Request insets now, or as soon as the view gets attached.
    requestApplyInsetsWhenAttached()
}
private fun View.applyNavBarInsets(func: (insets: Insets) -> Unit, view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
    // A zero bottom inset keeps this listener in place so it fires again on the next dispatch. For
    // example, a bottom of 0 and then 48 calls func once, with 48.
    if (insets.bottom == 0) return windowInsets

    // Swapping the listener before calling func keeps func from running on later dispatches.
    removeOnApplyWindowInsetsListener()
    func(insets)
    return windowInsets
}

fun View.setOnApplyStatusBarInsetsListener(func: (insets: Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        applyStatusBarInsets(func, view, windowInsets)
    }
    // Request insets now, or as soon as the view gets attached.
    requestApplyInsetsWhenAttached()
}

private fun View.applyStatusBarInsets(func: (insets: Insets) -> Unit, view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
    if (insets.top == 0) return windowInsets

    removeOnApplyWindowInsetsListener()
    func(insets)
    return windowInsets
}

/**
 * Reports only the top status-bar inset, once, after it becomes nonzero.
 */
fun View.setStatusBarHeightListener(func: (statusBarHeight: Int) -> Unit) {
    setOnApplyStatusBarInsetsListener {
        func(it.top)
    }
}
fun TextView.setSpannableLabelsOrHide(
    detail: String?, label: String?,
    descriptionPrefix: String?, shouldAddSpace: Boolean = true
) {
    if (label.isNullOrBlank() || detail.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    text = generateSpannableString(context, label, detail, shouldAddSpace)
    // With a prefix, the description is the prefix plus the detail, so "Phone: " and "555" give
    // "Phone: 555". Otherwise the label and detail are joined with no separator.
    contentDescription = if (descriptionPrefix != null) descriptionPrefix + detail else label + detail
}

fun View.hideKeyBoard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyBoard() {
    val imm: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.updateProgressIndicator(show: Boolean) {
    if (show) {
        ProgressDialogHandler.showBusyScreen(this)
    } else {
        ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog())
    }
}

/**
 * When accessibility is on and the activity is not finishing, the hide is posted to the main
 * looper 1000 ms later. Otherwise it happens at once.
 */
fun Activity.updateProgressIndicatorWithHideDelay(show: Boolean) {
    if (show) {
        ProgressDialogHandler.showBusyScreen(this)
    } else {
        // Stop progress indicator immediately if accessibility isn't enabled
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(this) || this.isFinishing) {
            ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog())
        } else {
            // Wait a second before hiding the progress indicator
            Handler(Looper.getMainLooper()).postDelayed({ hideDeviceBusyScreen() }, 1000)
        }
    }
}

fun hideDeviceBusyScreen() {
    ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog())
}
