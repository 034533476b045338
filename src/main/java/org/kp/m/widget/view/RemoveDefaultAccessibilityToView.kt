/*
 * Offers two ways to quiet a view's default accessibility output. The extension function installs
 * a delegate that drops every initialized event except accessibility-focus. The compat helper
 * strips click, checkable, selected and class details from the node. After a click event it also
 * re-sends a focus event a short delay later.
 */
package org.kp.m.widget.view

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

private const val ADA_FOCUS_DELAY = 100L
private const val EMPTY = ""

fun View.removeDefaultAccessibilityAndInitOnFocus() {
    setAccessibilityDelegate(object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            // Super is skipped for other event types, so those events stay uninitialized.
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                super.onInitializeAccessibilityEvent(host, event)
            }
        }
    })
}

fun removeDefaultAccessibilityToView(view: View) =  ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onInitializeAccessibilityEvent(host, event)
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                // Posted ADA_FOCUS_DELAY (100 ms) later, outside this initialization callback,
                // rather than sent inline.
                host.postDelayed({ host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) },
                    ADA_FOCUS_DELAY)
            }
        }

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
            info.isCheckable = false
            info.isSelected = false
            // Clearing className keeps screen readers from announcing a widget role such as
            // button.
            info.className = EMPTY
        }
    })
