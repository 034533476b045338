/*
 * Wraps one DeviceLogEntity as a list row and precomputes the styled text the layout shows. At
 * construction, timestamp, tag and message each pass through highlightSearch. A message with a
 * request URL is first painted blue and underlined as a link. Because those three values are body
 * properties, data-class equality and copy depend only on the constructor fields.
 */
package org.kp.m.devtools.devicelog.viewmodel

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorRes
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.devtools.devicelog.view.DeviceLogViewType
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

data class DeviceLogItemState(
    val deviceLogInfo: DeviceLogEntity,
    @ColorRes val levelCodeTextColor: Int,
    @ColorRes val levelCodeBgColor: Int,
    val requestUrl:String?,
    val searchText:String = "",
    override val viewType: DeviceLogViewType = DeviceLogViewType.DEVICE_LOG
) : ViewTypeItem {
    val timeStamp : CharSequence = highlightSearch(deviceLogInfo.timeStamp)
    val tag : CharSequence = highlightSearch(deviceLogInfo.tag)
    val message : CharSequence = highlightSearch(formattedMsg())

    private fun highlightSearch(inputText: CharSequence) : CharSequence {
        if(inputText.isBlank()) return inputText
        val highlightedText = SpannableString(inputText)
        // LITERAL makes searchText match as plain text, so characters such as '.' or '(' are not
        // regex syntax. Only the first occurrence is highlighted: searching "err" in "Error: err"
        // marks just the first three characters, "Err".
        val m: Matcher = Pattern.compile(searchText, Pattern.CASE_INSENSITIVE or Pattern.LITERAL).matcher(highlightedText)
        if (m.find()) highlightedText.setSpan(
            BackgroundColorSpan(Color.YELLOW),
            m.start(),
            m.end(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return highlightedText
    }

    /**
     * A row is clickable exactly when it has a non-blank request URL; formattedMsg and
     * shareIconVisibility apply the same test.
     */
    fun isClickable(): Boolean {
        return !requestUrl.isNullOrBlank()
    }

    private fun formattedMsg(): CharSequence {
        return if (isClickable()) {
            val spannableStr = SpannableStringBuilder(deviceLogInfo.message)
            spannableStr.setSpan(
                ForegroundColorSpan(Color.BLUE),
                0,
                spannableStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStr.setSpan(UnderlineSpan(), 0, spannableStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableStr
        } else {
            deviceLogInfo.message
        }
    }

    fun shareIconVisibility(): Int {
        return if (!requestUrl.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
