/*
 * Wraps the AccessibilityEvent constructor in a static call that takes the event type.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventFactory {

  public static AccessibilityEvent createAccessibilityEvent(int eventType) {
        return new AccessibilityEvent(eventType);
  }
}
