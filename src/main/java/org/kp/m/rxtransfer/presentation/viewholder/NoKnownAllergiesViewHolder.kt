/*
 * Binds the single no-known-allergies checkbox to the shared session selection. The check state is
 * restored first, with the listener detached. A later toggle clears every selection in both
 * session maps (the display labels and the English values). If the box is checked, it then stores
 * only this row. Finally it updates the accessibility label and tells the form listener the new
 * state.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import android.widget.CompoundButton
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferFormListener
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.RxNoAllergiesModel
import org.kp.m.rxtransfer.databinding.RxAllergyCheckBoxBinding

class NoKnownAllergiesViewHolder constructor(private val binding: RxAllergyCheckBoxBinding): RxBaseViewHolder(binding.root) {
    private val allergiesContent = RxTransferContentProvider().getAllergiesContent()

    fun bindItems(model: RxNoAllergiesModel, callBack: RxTransferFormListener, position: Int) {
        val itemView = itemView
        binding.checkBox.text = allergiesContent?.noKnownAllergies
        // This is the session map itself, held by reference, so the listener writes straight into
        // session state.
        val rxAllergies = RxTransferSession.getInstance().rxAllergies
        val selectedAllergyKeys = rxAllergies.keys
        // The listener is detached before isChecked is set, so restoring a recycled row does not
        // fire an earlier listener and wipe the selections.
        binding.checkBox.setOnCheckedChangeListener(null)
        // If any selection exists, the box is checked only when this position is a key. Otherwise
        // the model flag decides. For example, keys {2, 5} at position 0 give unchecked.
        if (!selectedAllergyKeys.isEmpty())
            binding.checkBox.isChecked = selectedAllergyKeys.contains(position);
        else
            binding.checkBox.isChecked = model.isChecked

        updateNoKnownAccessibility(itemView, binding.checkBox.isChecked)
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onNoKnownAllergiesChanged(
                rxAllergies,
                position,
                itemView,
                callBack,
                buttonView,
                isChecked
            )
        }
    }
    @Suppress("UNUSED_PARAMETER")
    private fun onNoKnownAllergiesChanged(
        rxAllergiesMap: HashMap<Int, String>,
        position: Int,
            view: View,
        callBack: RxTransferFormListener,
            buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // clear all other selections done by the user
        rxAllergiesMap.clear()
        // The English list is cleared with the display map, so both hold only this row afterwards,
        // or nothing when it is unchecked.
        RxTransferSession.getInstance().englishAllergyList.clear()
        if (isChecked) {
            // The display map stores the shown checkbox text. The English value is taken from
            // content separately.
            rxAllergiesMap[position] = binding.checkBox.text.toString()
            updateNoKnownAllergyEntry(true, position)
        } else {
            rxAllergiesMap.remove(position)
            updateNoKnownAllergyEntry(false, position)
        }
        updateNoKnownAccessibility(view, isChecked)
        // The form listener is called after both session maps are updated, so it sees their final
        // state.
        callBack.onNoKnownAllergiesCheckboxCallBack(isChecked)
    }

    /**
     * Stores the English value from content under the position only when the box is checked and
     * content supplies a value. In every other case it removes the position.
     */
    fun updateNoKnownAllergyEntry(isChecked: Boolean, position: Int) {
        val allergy: String? = allergiesContent?.noKnownAllergy?.allergy
        if (allergy != null && isChecked) {
            RxTransferSession.getInstance().englishAllergyList.put(position, allergy)
        } else
            RxTransferSession.getInstance().englishAllergyList.remove(position)
    }

    /**
     * Picks the selected or unselected label from content; null content leaves the description
     * null.
     */
    fun updateNoKnownAccessibility(view: View, isChecked: Boolean) {
        val accessibilityContent: String?
        if (isChecked) {
            accessibilityContent = allergiesContent?.noKnownAllergiesSelectedAccessLabel

        } else {
            accessibilityContent = allergiesContent?.noKnownAllergiesUnSelectedAccessLabel
        }
        binding.checkBox.contentDescription = accessibilityContent
    }
}
