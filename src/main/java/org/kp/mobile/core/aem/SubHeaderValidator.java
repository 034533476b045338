/*
 * Accepts an ItineraryOnPremContent only when it is non-null and its header and subheader both
 * pass isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class SubHeaderValidator {

    public static final boolean isValidResponse(ItineraryOnPremContent content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getHeader()) &&
                TextUtils2.isNotKpBlank(content.getSubHeader());
    }
}
