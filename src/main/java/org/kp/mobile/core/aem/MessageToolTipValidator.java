/*
 * Accepts a PVIDashboardContentModel when it is non-null, its header passes isNotKpBlank, and its
 * Message2 and ToolTip pass their own validators, which also reject nulls.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class MessageToolTipValidator {

    public static final boolean isValidResponse(PVIDashboardContentModel content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getHeader()) &&
                MultipleSingleValidator.isValidResponse(content.getMessage()) &&
                AccessLabelMessageValidator.isValidResponse(content.getToolTip());
    }
}
