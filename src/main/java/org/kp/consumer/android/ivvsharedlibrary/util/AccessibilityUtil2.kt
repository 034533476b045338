/*
 * Attaches a delegate to each given view so that accessibility services see a focus action on its
 * node, replacing any delegate the view already had.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object AccessibilityUtil2 {

    class FocusAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // This is added after the super call, so the default node info is kept and only
            // extended.
            info.addAction(AccessibilityNodeInfoCompat.ACTION_FOCUS)
        }
    }

    fun setFocusToAccessibility(vararg view: View) {
        for (v in view) {
            ViewCompat.setAccessibilityDelegate(v, FocusAccessibilityDelegate())
        }
    }

}
