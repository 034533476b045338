/*
 * Provides two data-binding attributes that color a TextView's text in kp_blue and underline it,
 * starting at the first occurrence of a localized marker string and running to the end of the
 * text. The two functions differ only in the marker string resource and the attribute name. Each
 * function replaces the view's text and sets LinkMovementMethod.
 */
package org.kp.m.messages.messagecentermailbox.view

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.messages.R

object MyChartLinkBindingAdapter {
    @JvmStatic
    @BindingAdapter(
        "textToUnderLineGoToMyChart"
    )
    fun goToMyChartTextLinkClick(textView: TextView, textToUnderLine: String) {
        val indexString = textView.context.getString(R.string.go_to_my_chart)
        // The text must contain the marker. If it does not, indexOf returns -1 and setSpan rejects
        // that start. For a 30-character text with the marker at 18, both spans cover 18 to 30.
        val startIndex = textToUnderLine.indexOf(indexString)
        val context = textView.context
        val ss = SpannableString(textToUnderLine)
        ss.setSpan(
            ForegroundColorSpan(context.getColor(org.kp.m.widget.R.color.kp_blue)),
            startIndex,
            ss.length,
            0
        )
        // With inclusive-inclusive flags, text inserted at either edge of the span also gets
        // underlined. The color span above passes flags 0.
        ss.setSpan(UnderlineSpan(), startIndex, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = ss
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    @BindingAdapter(
        "textToUnderLineMyChart"
    )
    /**
     * This is the same styling as the function above, keyed on the my_chart string resource and
     * exposed as textToUnderLineMyChart.
     */
    fun myChartTextLinkClick(textView: TextView, textToUnderLine: String) {
        val indexString = textView.context.getString(R.string.my_chart)
        // The same precondition applies here: a missing marker gives -1 and the span calls fail.
        val startIndex = textToUnderLine.indexOf(indexString)
        val ss = SpannableString(textToUnderLine)
        ss.setSpan(
            ForegroundColorSpan(textView.context.getColor(org.kp.m.widget.R.color.kp_blue)),
            startIndex,
            ss.length,
            0
        )
        ss.setSpan(UnderlineSpan(), startIndex, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = ss
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
