package com.brabevel.core.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

fun Context.isScreenReaderOn(): Boolean {
  val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
  // Returns early when accessibility is off, without querying services.
  if (!manager.isEnabled) return false
  // Any enabled spoken-feedback service counts as a screen reader
  val serviceInfoList = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
  // No spoken-feedback services means false.
  return serviceInfoList.isNotEmpty()
}
