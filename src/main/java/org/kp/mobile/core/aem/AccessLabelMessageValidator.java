package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class AccessLabelMessageValidator {

    /**
     * Access label and message must both be non-blank. Null content fails.
     */
    public static final boolean isValidResponse(ToolTip content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils.isNotKpBlank(content.getMessage());
    }
}
