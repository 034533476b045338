package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class EmptyMessageValidator {

    /**
     * All four fields must be non-blank. Null content or any blank field fails.
     */
    public static final boolean isValidResponse(CareGapOnPremLabHeaderModel content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getHeader()) &&
                TextUtils.isNotKpBlank(content.getSubHeader()) &&
                TextUtils.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils.isNotKpBlank(content.getEmptyMessage());
    }
}
