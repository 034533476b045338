/*
 * Wraps one ApiLogInfo for display, turning its request URL, status, tag and time stamp into text
 * with the search text marked. The marking is done once at construction, so a new search needs a
 * new instance, for example one made with copy.
 */
package org.kp.m.devtools.apilog.all.viewmodel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import androidx.annotation.ColorRes
import java.util.regex.Pattern
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.devtools.apilog.all.view.ApiViewType
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

data class ApiLogItemState(
    val apiLogInfo: ApiLogInfo,
    @ColorRes val statusCodeTextColor: Int,
    override val viewType: ApiViewType = ApiViewType.API_LOG,
    private val searchText: String = ""
) : ViewTypeItem {

    // Marks the first case-insensitive literal occurrence of the search text
    private fun highlightSearchText(stringText: String): CharSequence {
        // Blank text skips the span work and comes back as the plain string.
        if (stringText.isBlank())
            return stringText
        val highlightedRequestURL = SpannableString(stringText)
        val pattern = Pattern.compile(searchText, Pattern.CASE_INSENSITIVE or Pattern.LITERAL)
        val matcher = pattern.matcher(highlightedRequestURL)
        if (matcher.find()) {
            val highlightSpan = BackgroundColorSpan(Color.YELLOW)
            highlightedRequestURL.setSpan(highlightSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return highlightedRequestURL
    }

    /**
     * These body properties are not part of equals or copy, which use only the constructor values.
     */
    val requestUrl = highlightSearchText(apiLogInfo.requestUrl)
    val responseStatus = highlightSearchText(apiLogInfo.responseStatus.toString())
    val tag = highlightSearchText(apiLogInfo.tag)
    val timeStamp = highlightSearchText(apiLogInfo.timeStamp)
}
