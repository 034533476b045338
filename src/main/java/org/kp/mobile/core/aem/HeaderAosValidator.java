package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class HeaderAosValidator {

    /**
     * Checks the AOS header rather than a plain header, along with sub-header and access label.
     */
    public static final boolean isValidResponse(ItineraryAppointmentWithinHalfHourContent content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getHeaderAos()) &&
                TextUtils.isNotKpBlank(content.getSubHeader())  &&
                TextUtils.isNotKpBlank(content.getAccessLabel());
    }
}
