package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class HeaderSubHeaderValidator {

    /**
     * Null content, a blank header or a blank sub-header fails.
     */
    public static final boolean isValidResponse(ItineraryAppointmentContent content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getHeader()) &&
                TextUtils.isNotKpBlank(content.getSubHeader());
    }
}
