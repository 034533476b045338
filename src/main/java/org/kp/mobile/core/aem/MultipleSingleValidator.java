/*
 * Accepts a Message2 only when non-null and both its multiple and single values pass isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class MultipleSingleValidator {

    public static final boolean isValidResponse(Message2 content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getMultiple()) &&
                TextUtils2.isNotKpBlank(content.getSingle());
    }
}
