/*
 * Binds one allergy checkbox to the session's selection maps, keyed by adapter position. A
 * touch-driven change reaches updateAllergySelection through the checked-change listener. An
 * accessibility click reaches it through the delegate, which uses the last checked state the
 * listener recorded. Each update adjusts both the display map and the English list, refreshes the
 * spoken label and enables or disables Continue.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferFormListener
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.databinding.RxAllergiesBaseBinding

class RxAllergyViewHolder constructor(private val binding: RxAllergiesBaseBinding) : RxBaseViewHolder(binding.root) {
    private val allergiesContent = RxTransferContentProvider().getAllergiesContent()
    /**
     * Written by the checked-change listener and read by the accessibility delegate, so a click
     * event applies the latest checked state.
     */
    private var userChecked: Boolean = false

    fun bindItems(model: String, callBack: RxTransferFormListener, position: Int) {
        val itemView = itemView
        binding.allergiesCheckBox.text = model
        val allergies = RxTransferSession.getInstance().rxAllergies
        // A live key view of the session map, so later checks against this set see the current
        // selections.
        val selectedAllergyKeys = allergies.keys
        // Any listener left from an earlier bind fires here, but it only records userChecked,
        // because the button is not pressed.
        binding.allergiesCheckBox.isChecked = selectedAllergyKeys.contains(position)
        updateContentDescription(itemView, model)
        binding.allergiesCheckBox.setOnCheckedChangeListener { button, isChecked ->
            onAllergyCheckedChanged(
                itemView, selectedAllergyKeys, allergies, position, model, callBack, button, isChecked
            )
        }
        // The delegate is replaced on every bind so it captures this row's position, model and
        // callback.
        binding.allergiesCheckBox.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ): Boolean {
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    updateAllergySelection(
                        itemView,
                        selectedAllergyKeys,
                        allergies,
                        userChecked,
                        position,
                        model,
                        callBack
                    )

                }

                // Super is still called, so the event is filled and sent as usual.
                return super.dispatchPopulateAccessibilityEvent(host, event)
            }
        }
    }

    fun onAllergyCheckedChanged(
        itemView: View,
        set: Set<Int>,
        allergies: HashMap<Int, String>,
        position: Int,
        model: String,
        callBack: RxTransferFormListener,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        userChecked = isChecked
        // only changes made by a press are handled here; accessibility clicks go through the delegate
        if (button.isPressed) {
            updateAllergySelection(itemView, set, allergies, isChecked, position, model, callBack)
        }
    }

    fun updateAllergySelection(
        itemView: View?,
        set: Set<Int>,
        allergies: HashMap<Int, String>,
        isChecked: Boolean,
        position: Int,
        model: String,
        callBack: RxTransferFormListener
    ) {
        // A selection at position 0 cannot coexist with others: when key 0 is present, both
        // session maps are cleared first. For example, keys {0} followed by checking position 3
        // leave {3}.
        if (set?.contains(0) == true) {
            allergies.clear()
            RxTransferSession.getInstance().englishAllergyList.clear()
        }
        // The label is the checkbox text, which bindItems set to the model string.
        val allergyLabel = binding.allergiesCheckBox.text.toString()
        if (isChecked) {
            allergies.put(position, allergyLabel)
            updateEnglishAllergy(allergyLabel, true, position)

        } else {
            allergies.remove(position)
            updateEnglishAllergy(allergyLabel, false, position)
        }
        updateContentDescription(itemView, model)
        // Continue is enabled whenever at least one selection remains.
        callBack.updateContinueButton(!allergies.isEmpty())
    }

    /**
     * Looks up the content entry whose label equals the shown label. When the box is checked and a
     * value is found, it records that entry's English value under the position; otherwise it
     * removes the position.
     */
    fun updateEnglishAllergy(allergyLabel: String, isChecked: Boolean, position: Int) {
        val allergy = allergiesContent?.let { content ->
            content?.newAllergies?.let { list ->
                val index = list.indexOfFirst { it.allergyLabel == allergyLabel }
                list[index]?.allergy
            }
        }

        if (allergy != null && isChecked) {
            RxTransferSession.getInstance().englishAllergyList.put(position, allergy)
        } else {
            RxTransferSession.getInstance().englishAllergyList.remove(position)
        }
    }

    /**
     * The label is chosen from the checkbox's current state, with the model string as its format
     * argument.
     */
    fun updateContentDescription(itemView: View?, model: String) {
        val accessibilityLabel: String
        if (binding.allergiesCheckBox.isChecked) {
            accessibilityLabel = AemContentHelper.getAemFormatData(allergiesContent?.selectedAllergyAccessLabel, mutableListOf(model))
        } else {
            accessibilityLabel = AemContentHelper.getAemFormatData(allergiesContent?.unselectedAllergyAccessLabel, mutableListOf(model))
        }
        binding.allergiesCheckBox.contentDescription = accessibilityLabel
    }

}
