package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class GreetingWelcomeValidator {

    public static final boolean isValidResponse(ItineraryDashboardContent content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getGreeting()) &&
                TextUtils.isNotKpBlank(content.getWelcome());
    }
}
