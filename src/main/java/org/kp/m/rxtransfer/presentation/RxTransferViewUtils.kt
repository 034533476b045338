package org.kp.m.rxtransfer.presentation

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import org.kp.m.commons.R
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.rxtransfer.utils.RxTransferUtil
import org.kp.m.rxtransfer.utils.RxTransferViewUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Styles change only for a valid number; an invalid one keeps whatever appearance it already has.
 */
fun applyPhoneNumberStyle(editText: EditText, helperTextView: TextView, log: KaiserDeviceLog) {
    if (RxTransferUtil.isValidPhoneNo(editText.context,editText.text.toString(),log)) {
        TextViewCompat.setTextAppearance(editText, R.style.tab_header_h6)
        TextViewCompat.setTextAppearance(helperTextView, R.style.body_small_text_book_dolphin)
    }
}

fun showCharacterCountErrorAndSetValidText(editText: EditText, startIndex: Int, maxLength: Int, errorLayout: ConstraintLayout,
                                           contentKey: String?) {
    if (editText.isFocused && editText.text.toString().length > maxLength) {

        // The message gets maxLength + 1, e.g. "6" for a limit of 5.
        val errorText = AemContentHelper.getAemFormatData(contentKey, listOf((maxLength + 1).toString()))
        RxTransferViewUtils.displayCharacterCountErrorPopup(errorText, errorLayout, editText.context)

        val currentText = editText.text.toString()
        // Drops the characters over the limit from startIndex on: "abcdef", limit 5, start 2 gives "ab" + "def".
        val firstUnchangedPart = currentText.substring(0, startIndex)
        val SecondUnchangedPart = currentText.substring(minOf(startIndex + currentText.length - maxLength, currentText.length))
        // setText re-enters the text watchers synchronously; the text is then within maxLength,
        // so that pass leaves it as it is.
        editText.setText(firstUnchangedPart + SecondUnchangedPart)
        editText.setSelection(startIndex)
    }
}
