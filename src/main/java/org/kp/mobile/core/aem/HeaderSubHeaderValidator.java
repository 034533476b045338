/*
 * Accepts an ItineraryAppointmentContent only when it is non-null and both header and subheader
 * pass isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class HeaderSubHeaderValidator {

    public static final boolean isValidResponse(ItineraryAppointmentContent content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getHeader()) &&
                TextUtils2.isNotKpBlank(content.getSubHeader());
    }
}
