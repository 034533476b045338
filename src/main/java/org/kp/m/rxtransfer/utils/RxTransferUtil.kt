/*
 * Stateless helpers for the transfer forms. They cover phone digit extraction with a length check,
 * and an input filter body that strips disallowed characters and calls RxTransferViewUtils to show
 * the error popup. They also compile optional regexes, compute progress percentages, build
 * two-style spannable text and give delayed accessibility focus to the toolbar's back button.
 */
package org.kp.m.rxtransfer.utils

import android.content.Context
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import org.kp.m.rxtransfer.R
import org.kp.m.widget.KPEditText
import org.kp.mdk.log.KaiserDeviceLog
import java.util.regex.Pattern

object RxTransferUtil {

    /**
     * Only digits are counted, so "(555) 123-4567" counts as 10 and is valid only when
     * phone_focused_max is 10.
     */
    @JvmStatic
    fun isValidPhoneNo(context: Context, contactNo: String, kaiserDeviceLog: KaiserDeviceLog) = getContactNoInDigits(contactNo, kaiserDeviceLog).length == context.resources.getInteger(R.integer.phone_focused_max)

    // Rejects input that does not match the allowed characters; multi-character input has the
    // pattern's matches removed, and an error popup is shown.
    fun getCharSequence(source: CharSequence, allowedCharacter: String?, pattern: Pattern?, errorMessage: String?, kpEditText: KPEditText, characterView: ConstraintLayout): CharSequence? {
        val input = source.toString()
        var newInput = ""
        // allowedCharacter is a regex that the whole chunk must match; empty input, as sent for
        // deletions, always passes through unchanged.
        if (input.isNotEmpty() && allowedCharacter != null && !input.matches(Regex(allowedCharacter))) {
            // A single rejected character is simply dropped, because newInput stays empty.
            if (input.length > 1 && pattern != null) {
                val matcher = pattern.matcher(input)
                if (matcher.find()) {
                    // replaceAll removes every match in the chunk, not only the first one found;
                    // if nothing matches, the whole chunk is dropped.
                    newInput = matcher.replaceAll("")
                }
            }
            RxTransferViewUtils.displayCharacterCountErrorPopup(errorMessage, characterView, kpEditText.context)
            // The returned value replaces the source chunk when this runs as an InputFilter.
            return newInput
        } else {
            return source
        }
    }

    /**
     * Keeps each character that parses as an int, so "555-1234" gives "5551234"; every other
     * character logs one warning.
     */
    fun getContactNoInDigits(contactNo: String, kaiserDeviceLog: KaiserDeviceLog): String {
        var newContactNo = ""
        val len = contactNo.length
        var i = 0
        while (i < len) {
            val character = "" + contactNo[i]
            try {
                character.toInt()
                newContactNo += character
            } catch (e: NumberFormatException) {
                kaiserDeviceLog.w("RxTransfer:RxTransferUtil", e.message)
            }

            i++
        }
        return newContactNo
    }


    /**
     * A null or blank regex yields null, which getCharSequence treats as having no pattern to
     * strip.
     */
    fun getMatchingPattern(regex: String?): Pattern? {
        regex?.takeIf { it.isNotBlank() }?.let {
            return Pattern.compile(regex)
        } ?: return null
    }

    /**
     * Integer division truncates, so 1 of 3 gives 33; total must be nonzero.
     */
    fun getProgressPercentage(progressValue: Int, total: Int): Int {
        return progressValue * 100 / total
    }

    fun getSpannableString(context: Context?, startText: String, secondText: String?, startAppearance: Int, endAppearance: Int): SpannableString {
        // The texts are joined with one space; the second span covers that space and secondText.
        val text = String.format("%s %s", startText, secondText)
        val summaryText = SpannableString(text)
        summaryText.setSpan(TextAppearanceSpan(context, startAppearance), 0, startText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        summaryText.setSpan(TextAppearanceSpan(context, endAppearance), startText.length, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return summaryText
    }

    fun setAccessibilityFocusOnBackButton(toolbar: Toolbar) {
        // Waits 1000 ms and then focuses the toolbar's first child, used as the back button.
        // Handler() binds to the calling thread's looper.
        Handler().postDelayed({
            val toolBarBackButton = toolbar.getChildAt(0)
            toolBarBackButton?.performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null)
        }, 1000)
    }
}
