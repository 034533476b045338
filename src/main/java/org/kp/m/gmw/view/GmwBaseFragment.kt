package org.kp.m.gmw.view

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment

/**
 * Base of the welcome task card fragments (schedule, review member, prescriptions transfer,
 * benefit summary, contact info, progress): moves the screen reader to a card when its task
 * finishes, and keeps a card's body text from being announced as a button.
 */
open class GmwBaseFragment : Fragment() {

    /** Gives the card accessibility focus, so the screen reader reads its new state. */
    fun invokeAccessibilityTalkback(view: View) {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /** The text stays readable but is no longer offered as clickable. */
    fun removeAccessibilityClickAction(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            }
        })
    }

    /** The view is offered as clickable again (the arrow row of the primary-care card). */
    fun addAccessibilityClickAction(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = true
            }
        })
    }
}
