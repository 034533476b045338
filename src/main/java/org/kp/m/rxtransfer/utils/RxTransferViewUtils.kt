/*
 * View helpers for the transfer forms. setInputFilters installs a filter that calls
 * RxTransferUtil.getCharSequence, and that call uses displayCharacterCountErrorPopup to show the
 * invalid-character message with a fade-in and a delayed fade-out. setCounter and
 * setEditTextCounterAndCrossButton refresh the length counter and the clear icon from focus and
 * text. checkValidContactInformation requires a phone number and an email.
 */
package org.kp.m.rxtransfer.utils

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.R as PharmacyR
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxTransferFeature
import org.kp.m.rxtransfer.data.model.RxContactModel
import org.kp.m.widget.KPEditText
import java.util.regex.Pattern

object RxTransferViewUtils {

    /**
     * Needs at least one of the three phone numbers plus an email; a mobile number with an email
     * passes, while phone numbers without an email fail.
     */
    fun checkValidContactInformation(model: RxContactModel): Boolean {
        return (!(model.dayPhoneNumber.isNullOrBlank()) ||
                !(model.mobilePhoneNumber.isNullOrBlank()) ||
                !(model.eveningPhoneNumber.isNullOrBlank()))
                && !(model.emailAddress.isNullOrBlank())
    }

    fun displayCharacterCountErrorPopup(message: String?, characterView: ConstraintLayout, context: Context) {
        // Both animators are loaded fresh on each call, so every popup gets its own pair.
        val fadeInOut = AnimatorInflater.loadAnimator(context, PharmacyR.animator.fade_in_slide_up) as AnimatorSet
        val fadeOut = AnimatorInflater.loadAnimator(context, PharmacyR.animator.fade_out_slide_down) as AnimatorSet

        // The fade-out begins one second after it is started, which keeps the message readable for
        // that long.
        fadeOut.startDelay = 1000

        // Screen readers hear the message even though the popup itself is only visual.
        characterView.announceForAccessibility(message)

        characterView.getVisibility().let { _ ->
            characterView.setVisibility(View.VISIBLE)
            characterView.findViewById<TextView>(R.id.invalid_textview).text = message
        }

        fadeInOut.listeners?.clear()
        fadeOut.cancel()
        fadeInOut.setTarget(characterView)

        // When the fade-in ends, the popup fades out again after the start delay.
        fadeInOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // The fade-out is chained to the end of the fade-in, and this listener then removes
            // itself from the animator.
            override fun onAnimationEnd(animation: Animator) {
                fadeOut.setTarget(characterView)
                fadeOut.start()
                fadeInOut.listeners.clear()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

        })
        fadeInOut.start()
    }

    fun setCounter(maxLength: Int, counterTextView: TextView, editText: EditText, context: Context) {
        val formScreen = RxTransferFeature.instance.getAemContent()
                ?.pharmacyRxTransferContent?.formScreen
        // The counter shows only while the field is focused and maxLength is positive; 7
        // characters of 30 shows "7/30".
        if (editText.text != null && maxLength > 0 && editText.isFocused) {
            counterTextView.visibility = View.VISIBLE
            counterTextView.text = editText.text.toString().length.toString() + "/" + maxLength
            // Fills the AEM label with the remaining count and the maximum, here 23 and 30.
            counterTextView.contentDescription = AemContentHelper.getAemFormatData(
                    formScreen?.nameCounterAccessLabel,
                    listOf((maxLength - editText.text.toString().length).toString(), maxLength.toString()))

        } else {
            counterTextView.visibility = View.INVISIBLE
        }
    }

    fun setEditTextCounterAndCrossButton(editText: EditText) {
        // The clear icon shows at the end only when the field is focused and its text is not
        // blank; otherwise all compound drawables are removed.
        if (editText.text.isNullOrBlank() || !editText.isFocused) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, PharmacyR.drawable.signin_cancel_icon, 0)
        }
    }

    fun setInputFilters(kpEditText: KPEditText, allowedCharacter: String, pattern: Pattern?, errorMessage: String?, invalidCharacterCountView: ConstraintLayout) {
        // Assigning a new array replaces every existing filter, such as a length limit, with this
        // single one.
        kpEditText.filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    RxTransferUtil.getCharSequence(source, allowedCharacter, pattern, errorMessage, kpEditText, invalidCharacterCountView)
                }
        )
    }
}
