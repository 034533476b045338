/*
 * Merges a fetched DashboardOnPremCareGapModel with a local one into a new object, taking
 * greeting, welcome, message and button text from the response when each passes isNotKpBlank and
 * from the local model otherwise.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class GreetingMerger {

    public static final DashboardOnPremCareGapModel getValidResponse(DashboardOnPremCareGapModel response, DashboardOnPremCareGapModel localDashboard) {
        if (response == null) {
            response = localDashboard;
            return response;
        }

        // Example: response greeting blank and welcome set gives the local greeting with the
        // response's welcome; with no local model the response is returned as is.
        return localDashboard != null ?
                new DashboardOnPremCareGapModel(
                        TextUtils2.isNotKpBlank(response.getGreeting()) ? response.getGreeting() : localDashboard.getGreeting(),
                        TextUtils2.isNotKpBlank(response.getWelcome()) ? response.getWelcome() : localDashboard.getWelcome(),
                        TextUtils2.isNotKpBlank(response.getMessage()) ? response.getMessage() : localDashboard.getMessage(),
                        TextUtils2.isNotKpBlank(response.getButtonText()) ? response.getButtonText() : localDashboard.getButtonText()
                ) : response;
    }
}
