/*
 * Holds a map from region to content URL, built either from a ready map or from a JSON array of
 * objects with "region" and "url" keys. URLForRegion looks a region up and returns null when it is
 * absent.
 */
package org.kp.m.commons.content;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Parses the json for the content locations. It creates a map between the region and the url to get the content
 * for that region
 */
public class AemContentLocation {
    public Map urlsByRegion;
    public final String logTag = "Commons:AEMContentLocation";

    public AemContentLocation(Map<String, String> urlsByRegion) {
        this.urlsByRegion = urlsByRegion;
    }

    public AemContentLocation(JSONArray allAEMContentLocations, KaiserDeviceLog logger) {
        Map<String, String> urlsByRegion = new HashMap<>();
        try {
            // Entries are added in order, so a JSONException from a malformed entry stops parsing
            // but keeps the entries read before it. A later duplicate region overwrites an earlier
            // one.
            for (int i = 0; i < allAEMContentLocations.length(); i++) {
                JSONObject thisAemContent = allAEMContentLocations.getJSONObject(i);
                if (thisAemContent != null) {
                    urlsByRegion.put(thisAemContent.getString("region"), thisAemContent.getString("url"));
                }
            }
        } catch (JSONException e) {
            logger.w(logTag, "Exception parsing AEMContent URLs: ", e);
        }

        this.urlsByRegion = urlsByRegion;
    }

    public String URLForRegion(String region) {
        return (String) urlsByRegion.get(region);
    }
}
