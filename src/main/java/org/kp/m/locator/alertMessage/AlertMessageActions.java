/*
 * Exposes a click callback for the alert message and its expand-or-collapse control.
 */
package org.kp.m.locator.alertMessage;

import kotlin.jvm.functions.Function0;

public interface AlertMessageActions {
    Function0 getOnAlertMessageClick();

    void expandOrHideAlertMessage(boolean isExpanded, boolean shouldAnimate);
}
