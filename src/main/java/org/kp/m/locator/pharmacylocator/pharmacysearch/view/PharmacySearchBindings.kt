/*
 * Data-binding adapters for the pharmacy search field: one routes the keyboard's submit action to
 * a callback, and the other sets the field's spoken text, its content description and the
 * description of its right image.
 */
@file:JvmName("PharmacySearchBindings")

package org.kp.m.locator.pharmacylocator.pharmacysearch.view

import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.locationsprovider.locator.provider.ProviderConstants
import org.kp.m.widget.KPEditText

/**
 * Runs onClick only for non-blank text that also passes the length check. Returning true in every
 * case marks the action as handled, so the default editor behavior never runs.
 */
fun handleEditorAction(onClick: () -> Unit, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
    // The "done" action id and the Enter key code both trigger the search
    when {
        actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) -> {
            if (view.text.toString().isNotKpBlank() && view.text.toString().length >= ProviderConstants.databaseVersion) onClick()
        }
    }

    return true
}

@BindingAdapter("setOnEditorActionListener")
fun setEditorActionListener(searchEditText: EditText, onClick: () -> Unit) {
    searchEditText.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
        handleEditorAction(onClick, view, actionId, event)
    }
}

@BindingAdapter(
    "searchEditAccessLabel",
    "cancelLabel",
    requireAll = false
)
fun setSearchEditTextAda(searchEditText: KPEditText, searchEditAccessLabel: String?, cancelLabel: String?) {
    // This runs on each accessibility query, so screen readers hear the current text, or the label
    // when the field is empty.
    searchEditText.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val accessibilityLabel = if (searchEditText.text.toString().isEmpty())
                searchEditAccessLabel.nonNullValueOrDefault()
            else
                searchEditText.text.toString()
            info.text = accessibilityLabel
        }
    }
    // Unlike the delegate, this is computed once per binding: the label directly followed by the
    // text at that moment.
    searchEditText.contentDescription = searchEditAccessLabel.nonNullValueOrDefault() + searchEditText.text.toString()
    searchEditText.setRightImageContentDescription(cancelLabel.nonNullValueOrDefault())
}
