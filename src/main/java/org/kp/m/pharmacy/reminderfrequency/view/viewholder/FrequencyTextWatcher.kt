/*
 * Reacts to each edit of the reminder frequency field. Non-blank input is parsed as an integer and
 * checked against the item state's day and week range rules. A value either rule flags is replaced
 * with "1", and any other value goes to the holder to update the title and view model. Blank input
 * only refreshes the spinner title from the holder.
 */
package org.kp.m.pharmacy.reminderfrequency.view.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.isFrequencyInDayRange
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.isFrequencyInWeekRange
import org.kp.m.widget.KPEditText

class FrequencyTextWatcher(
    private val itemState: HeaderItemState,
    private val frequencyInput: KPEditText,
    private val holder: FrequencyViewHolder,
    private val titleView: TextView
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (sequence.toString().isNotKpBlank()) {
            // toInt throws NumberFormatException if the trimmed text is not an integer.
            val frequency = sequence.toString().trim().toInt()
            if (isFrequencyInDayRange(itemState, frequency) || isFrequencyInWeekRange(
                    itemState,
                    frequency
                )
            ) {
                // setText fires onTextChanged again with "1", which goes through the same checks.
                // setSelection(1) puts the cursor after that single character.
                frequencyInput.setText("1")
                frequencyInput.setSelection(1)
            } else {
                holder.onFrequencyChanged(sequence, itemState, titleView)
            }
        } else {
            holder.updateSpinnerTitle(itemState)
        }
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
