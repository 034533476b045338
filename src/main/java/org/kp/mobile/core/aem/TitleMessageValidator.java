/*
 * Accepts a CalibrationContent only when it is non-null and both title and message pass
 * isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class TitleMessageValidator {

    public static final boolean isValidResponse(CalibrationContent content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getTitle()) &&
                TextUtils2.isNotKpBlank(content.getMessage());
    }
}
