/*
 * Validates an edit field as it changes. While the field has focus, it can show a helper line and
 * restyle a valid phone number, and it trims input past maxLength and shows the count error. It
 * then notifies the listener. It reads kpEditText's own text rather than the charSequence it is
 * given, so it only fits that field.
 */
package org.kp.m.rxtransfer.presentation

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.kp.m.widget.KPEditText
import org.kp.mdk.log.KaiserDeviceLog

internal class ValidatingTextWatcher(private val kpEditText: KPEditText,
                                     private val errorLayout: ConstraintLayout,
                                     private val contentKey: String?,
                                     private val maxLength: Int,
                                     private val textWatcherListener: RxTransferValidationListener,
                                     private val phoneValidationEnabled: Boolean = false,
                                     private val helperTextView: TextView? = null,
                                     private val helperText: String? = null,
                                     private val kaiserDeviceLog: KaiserDeviceLog) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        //param not used
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (phoneValidationEnabled && kpEditText.isFocused && helperTextView != null
                && !helperText.isNullOrBlank()) {
            helperTextView.text = helperText
            applyPhoneNumberStyle(kpEditText, helperTextView, kaiserDeviceLog)
        }
        if (kpEditText.isFocused) {
            val text = kpEditText.text.toString()
            val length = text.length
            if (length > maxLength) {
                // i is where the change began, so the excess is cut from the newly typed text and
                // the cursor goes back there.
                showCharacterCountErrorAndSetValidText(kpEditText, i, maxLength, errorLayout, contentKey)
            }
        }
        // Runs on every change, including the nested pass started by the trimming setText, so one
        // edit can notify the listener twice.
        textWatcherListener.onTextWatcherValidationCompleted()
    }

    override fun afterTextChanged(editable: Editable) {
        //param not used
    }
}
