/*
 * Declares one callback, with no arguments and no result, that implementers define to move
 * accessibility focus.
 */
package org.kp.m.appts;

public interface AccessibilityFocusHandler {
    void setAccessibilityFocusOnHomeButton();
}
