/*
 * Reports whether accessibility features are active by querying the system AccessibilityManager.
 * One check needs both the service and touch exploration to be on. The other needs an enabled
 * spoken-feedback service. Both return false for a null context.
 */
package org.kp.mdk.kpconsumerauth.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtil {
    fun getAccessibilityManager(context: Context): AccessibilityManager {
        return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    fun isAccessibilityEnabled(context: Context?): Boolean {
        return context?.let {
            // Both flags must be true, so accessibility turned on without touch exploration still
            // gives false.
            getAccessibilityManager(it).isEnabled && getAccessibilityManager(it).isTouchExplorationEnabled
        } ?: false
    }

    fun isTalkbackEnabled(context: Context?): Boolean {
        return try {
            // With a null context the cast of null to a non-null type throws, and the catch turns
            // that into false.
            val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.isEnabled &&
                accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
        } catch (ex: Exception) {
            false
        }
    }
}
