/*
 * Parses the facilities JSON array out of a network response and writes one row per facility
 * object into the facility-by-region content provider. It then returns a FacilityContainer built
 * from the same array. The insert runs before the container is built, so an exception from the
 * provider aborts the conversion. buildContentValues maps JSON keys to column names, and
 * insertFacilities turns the resolver's count into a row count or -1.
 */
package org.kp.m.appts.data.http.converter;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kp.m.appts.data.model.appointments.FacilityContainer;
import org.kp.m.appts.data.provider.appointments.FacilityByRegionContract;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Converts the facilities response into a FacilityContainer and stores the facilities
 */
public class FacilityContainerConverter implements ResponseConverter {

    public Context context;
    public KaiserDeviceLog log;

    @Override
    public FacilityContainer convert(NetworkResponse networkResponse) throws Exception {
        JSONObject json = JsonObjectConverter.INSTANCE.convert(networkResponse);
        JSONArray jsonFacilities = json.getJSONArray("facilities");
        log.v("FacitityContainerConverter",jsonFacilities.toString());
        // The insert's return value is not examined, so a -1 result does not prevent the container
        // from being returned.
        insertFacilities(jsonFacilities);

        return new FacilityContainer(jsonFacilities);
    }

    public FacilityContainerConverter(Context context, KaiserDeviceLog log) {
        this.context = context;
        this.log = log;
    }

    /**
     * Returns the number of rows the resolver reports, or -1 when that number differs from the
     * number of values built. For example, 5 facility objects with 4 rows inserted give -1.
     */
    public final Integer insertFacilities(JSONArray jsonFacilityArray) {
        ContentValues[] valuesToInsert = buildContentValues(jsonFacilityArray);
        int numberInserted = context.getContentResolver()
                .bulkInsert(FacilityByRegionContract.FacilityByRegionColumns.facilityByRegionUri,
                        valuesToInsert);
        if (numberInserted != valuesToInsert.length) {
            numberInserted = -1;
        }
        return numberInserted;
    }

    /**
     * Skips array entries that are not JSON objects, so the result can be shorter than the input
     * array; missing keys become empty strings through optString.
     */
    public final ContentValues[] buildContentValues(JSONArray jsonFacilityArray) {
        ArrayList<ContentValues> values = new ArrayList<>();
        for (int i = 0; i < jsonFacilityArray.length(); i++) {
            JSONObject nextFacility = jsonFacilityArray.optJSONObject(i);
            if (nextFacility != null) {
                ContentValues value = new ContentValues();
                value.put("facility_id", nextFacility.optString("fac_id"));
                value.put("facility_external_id", nextFacility.optString("fac_id_extl"));
                value.put("name", nextFacility.optString("fac_nm"));
                values.add(value);
            }
        }
        // Sizing the target array to the list lets toArray fill it in place and return a typed
        // ContentValues[].
        ContentValues[] valuesArray = new ContentValues[values.size()];
        valuesArray = values.toArray(valuesArray);
        return valuesArray;
    }

}
