/*
 * Data-binding adapters that set text and accessibility descriptions on TextViews from a string, a
 * string resource or a GreetingItemState. Null or blank parts are turned into empty strings before
 * they reach the view.
 */
package org.kp.m.login.pemdashboard.view

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import java.util.Locale
import org.kp.m.core.extensions.ResourceExtensionsKt
import org.kp.m.domain.isKpBlank
import org.kp.m.login.pemdashboard.viewmodel.GreetingItemState

object PEMBindingAdapters {

    private fun nonBlankOrEmpty(string: String?) =
        when {
            null == string -> ""
            string.isKpBlank() -> ""
            else -> string
        }

    @JvmStatic
    @BindingAdapter("textResource", "textString")
    fun setTextOrResource(
        textView: TextView,
        @StringRes textResource: Int?, textString: String?
    ) {
        // A non-blank textString wins. The resource is used only when the string is blank, and the
        // view gets an empty string if getValidResource yields null.
        textView.text =
            if (textString.isKpBlank()) {
                ResourceExtensionsKt.getValidResource(textResource)?.toInt()?.let { res ->
                    textView.context.getString(res)
                } ?: ""
            } else {
                textString
            }
    }

    @JvmStatic
    @BindingAdapter("pemGreetingContentDescription")
    fun setPEMGreetingContentDescription(
        textView: TextView,
        pemState: GreetingItemState?
    ) {
        textView.contentDescription =
            pemState?.let {
                // Prefix and greeting are joined with no separator, and the greeting is lowercased
                // in the default locale; for example, "Good morning, " and "MEMBER" read as "Good
                // morning, member".
                nonBlankOrEmpty(pemState.greetingPrefix) + nonBlankOrEmpty(pemState.greeting.lowercase(
                    Locale.getDefault()))
            } ?: ""
    }

    @JvmStatic
    @BindingAdapter("pemGreetingText")
    fun setPEMGreetingText(
        textView: PEMGreetingTextView,
        pemState: GreetingItemState?
    ) {
        // A null state leaves the current text untouched. The prefix is set before the text, so
        // the rebuild triggered by the text change already uses the new prefix.
        pemState?.let {
            with(textView) {
                setGreetingPrefixText(nonBlankOrEmpty(it.greetingPrefix))
                text = nonBlankOrEmpty(it.greeting)
            }
        }
    }
}
