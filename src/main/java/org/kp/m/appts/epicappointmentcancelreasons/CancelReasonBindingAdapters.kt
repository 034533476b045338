/*
 * Fills a RadioGroup from a CancelReasonItem list through the radioButtons data-binding attribute,
 * inflating one button per item.
 */
package org.kp.m.appts.epicappointmentcancelreasons

import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.BindingAdapter
import org.kp.m.appts.R
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.CancelReasonItem

/**
 * Custom binding adapters for cancel reasons screen
 */
object CancelReasonBindingAdapters {
    @JvmStatic
    @BindingAdapter("radioButtons")
    fun setRadioButtons(radioGroup: RadioGroup, list: List<CancelReasonItem>?) {
        // Buttons are added only while the group is empty and the list is non-null, so rebinding
        // never duplicates them.
        if (radioGroup.childCount == 0 && list != null) {
            list.forEachIndexed { index, cancelReasonItem ->
                val radioButton =
                    LayoutInflater.from(radioGroup.context).inflate(R.layout.item_cancel_reason_radio_button, radioGroup, false)
                        as AppCompatRadioButton

                radioButton.apply {
                    // The list index becomes the view id, so three items get ids 0, 1 and 2; the
                    // activity finds the checked button by this id and reads the reason id from
                    // its tag.
                    id = index
                    tag = cancelReasonItem.id
                    text = cancelReasonItem.title
                }

                radioGroup.addView(radioButton)
            }
        }
    }
}
