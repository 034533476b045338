package org.kp.m.sharedfeatures.proxy

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.domain.isNotKpBlank

/**
 Bolds the first occurrence of boldText inside mainText and shows the result in the TextView.
 Nothing is changed when mainText is blank, boldText is null or boldText is not found.
 */
object ProxyBindingAdapters {

  @BindingAdapter(value = ["boldText", "mainText"])
  @JvmStatic
  fun setPartialBold(view: TextView, boldText: String?, mainText: String?) {
    // Returns before touching the view, so any text it already showed stays.
    if (!(mainText.isNotKpBlank()) || boldText == null) return
    val startIndexOfBoldText = mainText?.indexOf(boldText) ?: -1
    if (startIndexOfBoldText == -1) return
    val boldSpannableString = SpannableStringBuilder(mainText)
    // With mainText "Choose for Ann" and boldText "Ann", the span covers 11 to 14;
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unbolded.
    boldSpannableString.setSpan(
      StyleSpan(Typeface.BOLD),
      startIndexOfBoldText,
      startIndexOfBoldText + boldText.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    view.text = boldSpannableString
  }
}
