/*
 * Data binding adapters for dashboard views. One hides the click action from accessibility
 * services. The other sets text that may contain a phone number and highlights the number unless
 * the item is the get-advice target.
 */
@file:JvmName("BindingAdapters")

package org.kp.m.dashboard

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.mobile.core.highlightText
import org.kp.m.findurgentcare.GetCareTargets

@BindingAdapter("disableAccessibilityClickTalkback")
fun disableAccessibilityClickTalkback(view: View, disableClickTalkback: Boolean) {
    if (disableClickTalkback) {
        // Setting the delegate replaces any earlier one. When the flag is false the view is left
        // untouched, so an earlier delegate stays.
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                info.isClickable = false
            }
        }
    }
}

@BindingAdapter("textWithPhoneNumber", "phoneNumberHighlightColor", "getCareItemType")
fun highlightPhoneNumber(textView: TextView, textWithPhoneNumber: String, color: Int, getCareItemType: String) {
    // Get-advice text is shown plain; every other item id gets the number highlighted in the given
    // color.
    if (getCareItemType == GetCareTargets.GET_ADVICE.id) {
        textView.text = textWithPhoneNumber
    } else {
        textView.highlightText(textWithPhoneNumber, color)
    }
}
