package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class SubHeaderValidator {

    public static final boolean isValidResponse(ItineraryOnPremContent content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getHeader()) &&
                TextUtils.isNotKpBlank(content.getSubHeader());
    }
}
