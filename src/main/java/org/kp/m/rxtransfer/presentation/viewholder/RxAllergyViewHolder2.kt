/*
 * Lets the user type the "other allergies" entry for one position and keeps RxTransferSession's
 * rxAllergies map and englishAllergyList in step with the text. The field shows allergies
 * separated by commas, while the map stores them one per line. Each bind detaches the previous
 * watcher before loading stored text, so loading does not write back into the session. It then
 * attaches a fresh watcher tied to the current position. The watcher also reports input over the
 * length limit to the form listener and refreshes the counter and clear button.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferFormListener
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.RxMedicationsModel
import org.kp.m.rxtransfer.databinding.RxTransferEditTextBaseBinding
import org.kp.m.rxtransfer.utils.RxTransferViewUtils
import org.kp.m.widget.IKPEditTextActionHandler
import org.kp.m.widget.KPEditText

class RxAllergyViewHolder2(val binding: RxTransferEditTextBaseBinding) : RxBaseViewHolder(binding.root) {
    /**
     * Assigned only in bindItems. The focus listener reads it, so a focus change before the first
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var allergiesCallBack: RxTransferFormListener
    /**
     * Kept so the next bind can detach it. Otherwise a recycled holder would keep writing under
     * its old position.
     */
    private var allergyTextWatcher: TextWatcher? = null
    private val allergiesContent = RxTransferContentProvider().allergiesContent
    /**
     * Falls back to 0 when the content or the count is missing. Then any non-empty text exceeds
     * the limit in onTextChanged.
     */
    private val maxOtherAllergies = allergiesContent?.otherAllergiesMaxCount?:0

    fun bindItems(model: RxMedicationsModel, callBack: RxTransferFormListener, position: Int) {
        allergiesCallBack = callBack
        val countView = binding.root
        val allergies = RxTransferSession.getInstance().rxAllergies
        // A live view of the map's keys, so the watcher's contains(0) check sees the current keys,
        // not a snapshot.
        val set = allergies.keys
        binding.nameLabel.text = allergiesContent?.otherAllergiesSubHeader
        setupActionHandler(binding.rxEditText, position)
        binding.helperText.text = allergiesContent?.otherAllergiesInputInstruction
        binding.helperText.visibility = View.VISIBLE
        binding.rxEditText.isSingleLine= false
        // Stored allergies are kept one per line; show them comma-separated
        var allergyString = RxTransferSession.getInstance().rxAllergies[position]?.replace("\n", ",")
        // Must come before setText, or loading this text would fire the old watcher and store it
        // under that watcher's position.
        allergyTextWatcher?.let { binding.rxEditText.removeTextChangedListener(it) }
        binding.rxEditText.setText(allergyString)
        binding.rxEditText.contentDescription = allergiesContent?.otherAllergiesInputFieldAccessLabel
        binding.rxEditText.onFocusChangeListener = focusListener
        callBack.onCharacterAllowedCallBack(binding.rxEditText)
        val watcher = AllergyTextWatcher(binding, this, callBack, countView, set, allergies, position)
        allergyTextWatcher = watcher
        binding.rxEditText.addTextChangedListener(watcher)
        binding.rxEditText.setOnTouchListener { view, motionEvent -> handleEditTextTouch(binding, view, motionEvent) }
    }

    private fun setupActionHandler(text: KPEditText, position: Int) {
        text.setActionHandler(AllergyActionHandler(text, position))
        RxTransferViewUtils.setEditTextCounterAndCrossButton(text)
    }

    /**
     * Gaining focus refreshes the counter and clear button. Losing focus asks the form listener to
     * hide the keyboard.
     */
    private val focusListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                RxTransferViewUtils.setEditTextCounterAndCrossButton(binding.rxEditText)
            else
                allergiesCallBack.hideKeyBoard()
        }

    private class AllergyTextWatcher(private val binding: RxTransferEditTextBaseBinding, private val holder: RxAllergyViewHolder2, private val callBack: RxTransferFormListener,
                                     private val view: View, private val set: MutableSet<Int>, private val rxAllergies: java.util.HashMap<Int, String>,
                                     private val position: Int) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            // Whenever key 0 exists, the whole map is emptied before this position is updated. For
            // example, with {0:"a", 2:"b"}, typing "c" at position 2 leaves only {2:"c"}.
            if (set.contains(0)) rxAllergies.clear()
            if (binding.rxEditText.text.toString().trim().isEmpty()) {
                rxAllergies.remove(position)
                RxTransferSession.getInstance().englishAllergyList.remove(position)
            } else {
                // Store the allergies one per line.
                rxAllergies[position] = holder.binding.rxEditText.text.toString().replace(",", "\n")
                // The pieces are not trimmed and are written at index plus position. For example,
                // "peanuts, latex" at position 2 writes "peanuts" to slot 2 and " latex" to slot
                // 3.
                val allergyList = holder.binding.rxEditText.text.toString().split(",")
                for ((index, allergy) in allergyList.withIndex()) {
                    RxTransferSession.getInstance().englishAllergyList[index + position] = allergy
                }

            }
            // Continue is enabled when the map holds an entry for any position, not just this one.
            callBack.updateContinueButton(rxAllergies.isNotEmpty())
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (binding.rxEditText.isFocused) {
                // The limit is checked only while the field has focus, so text set by code on an
                // unfocused field is not reported. Commas count toward the length.
                if (charSequence.toString().length > holder.maxOtherAllergies)
                    callBack.onOtherAllergiesCallback(binding.rxEditText, start, holder.maxOtherAllergies)
            }
            // Unlike the limit check, the counter and clear button refresh on every change,
            // focused or not.
            RxTransferViewUtils.setCounter(holder.maxOtherAllergies, binding.rxCounter, binding.rxEditText, view.context)
            RxTransferViewUtils.setEditTextCounterAndCrossButton(binding.rxEditText)
        }
    }

    private class AllergyActionHandler(private val editText: KPEditText, private val position: Int) : IKPEditTextActionHandler {
        /**
         * Only the right button does anything. Both the left button and a normal touch return null
         * without acting.
         */
        override fun performLeftButtonAction() = null

        override fun performNormalAction(event: MotionEvent) = null

        override fun performRightButtonAction(): Any? {
            // Clearing the text also fires the watcher. The direct remove then drops this
            // position's map entry whatever the watcher did.
            if (!editText.isFlipped) {
                editText.text?.clear()
                RxTransferSession.getInstance().rxAllergies.remove(position)
            }
            return null
        }
    }

    // Keeps the parent from intercepting touches while the focused edit text scrolls
    fun handleEditTextTouch(binding: RxTransferEditTextBaseBinding, view: View, motionEvent: MotionEvent): Boolean {
        if (binding.rxEditText.hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits. On a scroll event the parent may
            // intercept again and the event is consumed. Every other case returns false, so the
            // edit text still handles the touch.
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                view.parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return false
    }
}
