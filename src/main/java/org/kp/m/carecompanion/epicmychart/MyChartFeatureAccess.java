package org.kp.m.carecompanion.epicmychart;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;

/**
 *  This file represents the contract for access to various epic myChart now features,
 *  It helps check for feature accesses like to do and track My Health and access to Education.
 *  It checks the access status and the reason provider by the epic myChart api to the app if the feature access is not available.
 */
public interface MyChartFeatureAccess {
    /**
     * Each errorReason method pairs with the matching hasAccessTo method and gives the reason that
     * feature is unavailable.
     */
    boolean hasAccessToToDo();

    boolean hasAccessToTrackMyHealth();

    boolean hasAccessToEducation();

    WPAPIAccessResult toDoErrorReason();

    WPAPIAccessResult trackMyHealthErrorReason();

    WPAPIAccessResult educationErrorReason();

}
