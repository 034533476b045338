/*
 * Sends appointment analytics through the AnalyticsManager singleton, adding fixed category keys
 * to each screen view and reporting clicks with their link name.
 */
package org.kp.m.appts.util;

import java.util.HashMap;
import java.util.Map;

import org.kp.m.analytics.AnalyticsManager;

public abstract class AppointmentsAnalytics {

    public static void recordScreenView(String eventName, Map<String, String> params){
        // Writes into the caller's map, so the map must be mutable and the caller sees these two
        // extra entries afterward.
        params.put("page_category_primaryCategory","evisits");
        params.put("funnel_name", "eVisit-mobile");
        AnalyticsManager.INSTANCE.recordScreenView(eventName, params);
    }

    public static void recordClickEvent(String linkName, String linkEvent){
        Map<String, String> params = new HashMap<>();
        params.put("linkInfo_name", linkName);
        // Each click is reported with a tap count of "1".
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent(linkEvent,params);
    }

    public static void setAnalyticsScreen(String screenName){
        HashMap<String, String> extraValues = new HashMap<>();
        extraValues.put("page_category_primaryCategory", "appointments");
        AnalyticsManager.INSTANCE.recordScreenView(screenName, extraValues);
    }
}
