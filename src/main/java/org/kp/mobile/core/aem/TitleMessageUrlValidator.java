package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class TitleMessageUrlValidator {

    /**
     * Title, message and url label must all be non-blank. Null content fails.
     */
    public static final boolean isValidResponse(DualChoiceMessageModel content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getTitle()) &&
                TextUtils.isNotKpBlank(content.getMessage()) &&
                TextUtils.isNotKpBlank(content.getUrlLabel());
    }
}
