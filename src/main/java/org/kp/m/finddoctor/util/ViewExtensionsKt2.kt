/*
 * Holds view, window and fragment helpers for the find-doctor screens. They detect the soft
 * keyboard from layout changes, measure the screen width and find the first visible child. They
 * also move accessibility focus, show an error dialog and swap a TextView's link spans for
 * underline-free ones. The JvmName exposes them to Java as static methods on ViewExtensionsKt.
 */
@file:JvmName("ViewExtensionsKt")

package org.kp.m.finddoctor.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import org.kp.m.commons.fragment.MessageDialogFragment
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.presentation.KeypadListener

fun ViewGroup.addKeyboardVisibilityListener(listener: KeypadListener) {
    // The callback runs on every global layout pass, so onKeypadOpen or onKeypadClosed can repeat
    // for an unchanged keyboard state. Each call to this function adds another listener.
    this.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        this.getWindowVisibleDisplayFrame(rect)

        val screenHeight: Int = this.rootView.height
        // The keyboard height is estimated as the part of the root view below the visible window
        // frame. For example, with a 2000 px root and a visible bottom of 1200, the 800 px gap
        // exceeds 15% (300 px) and counts as open.
        val keypadHeight: Int = screenHeight - rect.bottom
        val keyPadThreshold = 0.15f

        if (keypadHeight > screenHeight * keyPadThreshold) {
            listener.onKeypadOpen()
        } else {
            listener.onKeypadClosed()
        }
    }
}

fun calculateScreenWidth(context: Context): Float {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // API 30 and later read the current window's bounds, while older versions fall back to the
    // system display metrics.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.width().toFloat()
    } else {
        Resources.getSystem().displayMetrics.widthPixels.toFloat()
    }
}

/**
 * Returns null when no child is VISIBLE; INVISIBLE and GONE children are skipped.
 */
fun ConstraintLayout.firstVisibleChildren() : View? = this.children.firstOrNull { it.visibility == View.VISIBLE}

fun View.setAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

fun FragmentManager.showErrorDialog(titleResId: Int, errorMessage: String) {
    MessageDialogFragment.newInstance(
            titleResId,
            errorMessage,
            0,
            true,
            R.style.alertDialogStyle).also {
        val ft: FragmentTransaction = this.beginTransaction()
        // The dialog is added without a container under a fixed tag. commitAllowingStateLoss lets
        // the commit go through even after the host's state has been saved.
        ft.add(it, "ALERT_DIALOG_FRAGMENT_KEY")
        ft.commitAllowingStateLoss()
    }
}

fun TextView.stripUnderlines() {
    val textView= this
    // The text is copied into a SpannableString so its spans can be swapped, and the copy is
    // assigned back at the end.
    val s = SpannableString(textView.text)
    val spans = s.getSpans(0, s.length, URLSpan::class.java)
    for (span in spans) {
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        s.removeSpan(span)
        val newSpan = URLSpanNoUnderline(span.url)
        // The replacement keeps the URL and range of the old span but is set with flags 0.
        s.setSpan(newSpan, start, end, 0)
    }
    textView.text = s
}
