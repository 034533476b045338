/*
 * Accepts a ToolTip only when it is non-null and both its access label and message pass
 * isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class AccessLabelMessageValidator {

    public static final boolean isValidResponse(ToolTip content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils2.isNotKpBlank(content.getMessage());
    }
}
