package org.kp.m.appts.data.model.appointments;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The facilities of a region's facility reply (written from its callers: the facilities converter
 * builds it from the reply's "facilities" array, the facilities task hands it to its callback).
 * Entries that are not JSON objects are skipped.
 */
public class FacilityContainer {

    public final List<FacilityInfo> facilities = new ArrayList<>();

    public FacilityContainer(JSONArray jsonFacilities) {
        for (int i = 0; i < jsonFacilities.length(); i++) {
            JSONObject facility = jsonFacilities.optJSONObject(i);
            if (facility != null) {
                facilities.add(new FacilityInfo(facility));
            }
        }
    }
}
