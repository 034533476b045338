package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class GreetingMerger {

    /**
     * Greeting, welcome, message and button text each fall back to localDashboard when blank. A
     * null response returns localDashboard. A null localDashboard returns the response unchanged.
     */
    public static final DashboardOnPremCareGapModel getValidResponse(DashboardOnPremCareGapModel response, DashboardOnPremCareGapModel localDashboard) {
        if (response == null) {
            response = localDashboard;
            return response;
        }

        return localDashboard != null ?
                new DashboardOnPremCareGapModel(
                        TextUtils.isNotKpBlank(response.getGreeting()) ? response.getGreeting() : localDashboard.getGreeting(),
                        TextUtils.isNotKpBlank(response.getWelcome()) ? response.getWelcome() : localDashboard.getWelcome(),
                        TextUtils.isNotKpBlank(response.getMessage()) ? response.getMessage() : localDashboard.getMessage(),
                        TextUtils.isNotKpBlank(response.getButtonText()) ? response.getButtonText() : localDashboard.getButtonText()
                ) : response;
    }
}
