/*
 * Accepts a DualChoiceMessageModel only when it is non-null and its title, message and url label
 * all pass isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class TitleMessageUrlValidator {

    public static final boolean isValidResponse(DualChoiceMessageModel content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getTitle()) &&
                TextUtils2.isNotKpBlank(content.getMessage()) &&
                TextUtils2.isNotKpBlank(content.getUrlLabel());
    }
}
