/*
 * Kotlin extension helpers for views, text fields, toasts, the soft keyboard and pixel sizes, each
 * working on its own with no shared state. Most resolve a resource ID through the receiver's
 * context and apply the result in one call. The keyboard helpers act only on the UI thread and
 * just log a warning elsewhere. Screen size and the px conversion read the system display metrics
 * instead of any view's context.
 */
package com.brabevel.core.map.helpers.extensions

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.PointrExecutor

/**
 * By default this group is the parent but the view is not attached, so the parent's layout params
 * apply to the returned root while the caller decides where to add it.
 */
internal fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    viewGroup: ViewGroup? = this,
    attachRoot: Boolean = false
): View = LayoutInflater
    .from(context).inflate(layoutRes, viewGroup, attachRoot)

internal fun View.inflater(): LayoutInflater =
    LayoutInflater.from(context)

internal fun View.setViewVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Setting false uses GONE, so the view gives up its layout space; the getter reads false for both
 * GONE and INVISIBLE.
 */
internal var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * True only for INVISIBLE, which keeps layout space; setting false makes the view VISIBLE, and a
 * GONE view reads as not hidden.
 */
internal var View.isHidden: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

/**
 * Views whose layout params carry no margins are left unchanged without notice; any side not
 * passed is reset to 0 rather than kept.
 */
internal fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

internal fun ImageView.setTint(@ColorRes colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)
    setColorFilter(color)
}

internal fun View.setBackgroundColorRes(@ColorRes colorRes: Int) =
    setBackgroundColor(ContextCompat.getColor(context, colorRes))

internal fun View.getColor(@ColorRes colorResId: Int) =
    ContextCompat.getColor(context, colorResId)

/**
 * params fill the placeholders of the string resource, e.g. "%1$d items" with 3 gives "3 items".
 */
internal fun TextView.setTextRes(@StringRes textRes: Int, vararg params: Any) =
    setText(context.getString(textRes, *params))

internal fun TextView.setTextColorRes(@ColorRes colorRes: Int) =
    setTextColor(ContextCompat.getColor(context, colorRes))

internal fun TextView.setTextAppearanceRes(@StyleRes styleRes: Int) =
    setTextAppearance(styleRes)

internal fun Context.toast(text: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, text, duration).show()

internal fun Context.toast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, messageRes, duration).show()

/**
 * Does nothing while the fragment has no context, such as when it is not attached.
 */
internal fun Fragment.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    context?.toast(text, duration)
}

internal fun Fragment.toast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.toast(messageRes, duration)
}

internal fun TextView.setFont(@FontRes fontRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
}

internal fun TextView.setFont(@FontRes fontRes: Int, style: Int) =
    setTypeface(ResourcesCompat.getFont(context, fontRes), style)

/**
 * SHOW_IMPLICIT marks the request as not directly asked for by the user, so the system may decline
 * to show the keyboard.
 */
internal fun showKeyboard(view: View) {
    if (!PointrExecutor.isUiThread()) {
        Plog.w("'showKeyboard' method should be called in main thread!")
        return
    } else {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

/**
 * The keyboard is hidden for the window that holds this view, found through its window token.
 */
internal fun hideKeyboard(view: View) {
    if (!PointrExecutor.isUiThread()) {
        Plog.w("'hideKeyboard' method should be called in main thread!")
        return
    } else {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Uses system resources, so the sizes describe the display rather than the app window; width comes
 * first in the pair.
 */
internal fun getScreenSize(): Pair<Int, Int> {
    val metrics = Resources.getSystem().displayMetrics
    return metrics.widthPixels to metrics.heightPixels
}

/**
 * Converts density-independent pixels to pixels and truncates, e.g. 10.px at density 2.625 gives
 * 26.25, returned as 26.
 */
internal val Number.px: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            metrics
        ).toInt()
    }

internal fun EditText.clearText() = setText("")

/**
 * Only afterTextChanged is forwarded, with the whole current text; every call adds a further
 * listener and none is ever removed.
 */
internal fun EditText.addTextWatcher(watcher: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) = watcher(s.toString())
    })
}

/**
 * Leading and trailing whitespace is dropped from the text as shown.
 */
internal fun TextView.trimmedText() = text.toString().trim()

/**
 * Each touch event is passed unchanged, with coordinates still relative to this view, to
 * destinationView; when that view consumes it, this view's own onTouchEvent does not run.
 */
internal fun View.delegateInteractions(destinationView: View) {
    setOnTouchListener { _, event -> destinationView.dispatchTouchEvent(event) }
}
