/*
 * Accepts an ItineraryAppointmentWithinHalfHourContent only if it is non-null and its getHeaderAos
 * value, subheader and access label all pass isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class HeaderAosValidator {

    public static final boolean isValidResponse(ItineraryAppointmentWithinHalfHourContent content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getHeaderAos()) &&
                TextUtils2.isNotKpBlank(content.getSubHeader())  &&
                TextUtils2.isNotKpBlank(content.getAccessLabel());
    }
}
