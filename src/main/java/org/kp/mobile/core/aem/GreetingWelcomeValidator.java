/*
 * Accepts an ItineraryDashboardContent only when non-null with greeting and welcome both passing
 * isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class GreetingWelcomeValidator {

    public static final boolean isValidResponse(ItineraryDashboardContent content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getGreeting()) &&
                TextUtils2.isNotKpBlank(content.getWelcome());
    }
}
