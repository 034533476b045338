/*
 * Accepts a custom date as a long to replace the current takeover date for debugging.
 */
package org.kp.m.devtools.notificationtakeoverdate.usecase;

public interface DebugTakeOverDateSetter {
    void setDebugCustomTakeOverCurrentDate(long customDate);
}
