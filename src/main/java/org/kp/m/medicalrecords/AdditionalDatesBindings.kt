/*
 * Shows a list of date strings in a TextView as newline-separated text, dropping the first entry
 * whenever the list has more than one.
 */
package org.kp.m.medicalrecords

import android.widget.TextView
import androidx.databinding.BindingAdapter

object AdditionalDatesBindings {

    @JvmStatic
    @BindingAdapter(value = ["addViews"], requireAll = false)
    fun addViews(textView: TextView, additionalDates: List<String>) {
        val filterList:MutableList<String> = additionalDates.toMutableList()
        // A one-entry list keeps its only date: [a, b, c] shows "b\nc", [a] shows "a", and an
        // empty list clears the text.
        if (filterList.size > 1) {
            filterList.removeAt(0) //remove the first line
        }

        var rawText = ""
        for ((index, date) in filterList.withIndex()) {
            rawText = if (index == 0) {
                "$date"
            } else {
                "$rawText\n$date"
            }
        }
        textView.text = rawText
    }
}
