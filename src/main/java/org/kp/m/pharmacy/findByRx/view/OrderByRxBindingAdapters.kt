/*
 * Moves a KPPharmacyEditText cursor to the index bound to its cursorPosition layout attribute.
 */
package org.kp.m.pharmacy.findByRx.view

import androidx.databinding.BindingAdapter
import org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText

@BindingAdapter("cursorPosition")
fun setCursorPosition(editText: KPPharmacyEditText, index: Int) = with(editText) {
    setSelection(index)
}
