package org.kp.m.analytics;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.models.user.CoverageInfo;
import org.kp.m.domain.models.user.UserProfile2;

import java.util.Map;

/**
 * Public interface for Analytics SDK
 */

public interface AnalyticsManager2 {

    void setBuildConfiguration(BuildConfiguration buildConfiguration);

    void recordScreenView(String screenName, String categoryName);

    /**
     * Overload that takes a metrics map in place of a category name.
     */
    void recordScreenView(String screenName, Map<String, String> metrics);

    void recordScreenViewWithRegion(String screenName, String categoryNameViewCategory, String regionCode);

    /**
     * Records a screen view without prepending the category name to the screen name.
     *
     * @param screenName   the screenName to be used for tracking
     * @param categoryName the category the screen belongs to
     */
    void recordScreenViewWithoutAppendingCategoryName(String screenName, String categoryName);

    /**
     * Map overload of the method above. The screen name is likewise used without a category
     * prefix.
     */
    void recordScreenViewWithoutAppendingCategoryName(String screenName, Map<String, String> metricsMap);

    void recordClickEvent(String eventName);

    /**
     * For tracking specific event and region. Call this method instead of {@link #recordClickEvent(String)} method if region is available.
     */
    void recordClickEventWithRegion(String eventName, String clickRegion);

    void recordEvent(String recordTitle, Map<String, String> metrics);

    /**
     * Both labels are passed together with the title and metrics when the timed event starts.
     */
    void startTimedEvent(String timedEventTitle,
                         Map<String, String> metrics,
                         String eventStartLabel,
                         String eventEndLabel);

    /**
     * Read together with resetAppointmentsLoadedAfterLogin below, which is its counterpart.
     */
    boolean isAppointmentsLoadedAfterLogin();

    void resetAppointmentsLoadedAfterLogin();

    void addAnalyticsGlobalData(UserProfile2 userProfile2, CoverageInfo coverageInfo);

    void syncVisitorIDAuthenticate(UserProfile2 userProfile2);
    void recordRemoteApiError(String apiUrl, String responseCode, String errorDescription);
    void recordTrackStateForModals(String sourceName, String actionType);
    /**
     * Counterpart to resetDefaultAttributes below.
     */
    void addToDefaultAttributes(Map<String, String> metricMap);

    void resetDefaultAttributes();

    /**
     * Every input is a String except position, which is an int.
     */
    String getDisplayedDetails(String sourceScreen,
                               String category,
                               String title,
                               String subtitle,
                               String subtitle1,
                               String metadata,
                               int position);

}
