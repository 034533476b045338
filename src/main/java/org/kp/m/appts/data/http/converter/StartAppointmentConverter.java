/*
 * Converts the start-appointment response into an NcalAppointmentContext and stores part of it
 * locally on the way. The facility and demographics objects inside StartAppointment are each
 * written as one row to their own content provider URI, with languageInfo merged into the
 * demographics row. These writes happen before the context is built, so an exception from a
 * provider stops the conversion. Each insert helper returns 1 on success, 0 when its JSON section
 * is absent and -1 when the write count is not 1.
 */
package org.kp.m.appts.data.http.converter;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import org.kp.m.appts.data.provider.appointments.DemographicContract;
import org.kp.m.appts.data.provider.appointments.FacilityDetailsContract;
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Converts the response for an appointment context request
 */
public class StartAppointmentConverter implements ResponseConverter {

    public Context context;
    public KaiserDeviceLog log;

    public StartAppointmentConverter(Context context, KaiserDeviceLog log) {
        this.context = context;
        this.log = log;
    }

    @Override
    public NcalAppointmentContext convert(@NonNull NetworkResponse networkResponse) throws Exception {
        JSONObject json = JsonObjectConverter.INSTANCE.convert(networkResponse);
        JSONObject jsonAppointmentContext = json.getJSONObject("StartAppointment");
		
		if(jsonAppointmentContext != null)
			log.v("StartAppointmentConverter", "Complete JSON response: " + jsonAppointmentContext.toString());
        // The combined count returned here is not examined before the context object is built.
        insertStartAppointmentData(jsonAppointmentContext);

        return new NcalAppointmentContext(jsonAppointmentContext, log);
    }

    /**
     * Adds the facility result to the demographics result, so the sum ranges from -2 to 2. For
     * example, a stored facility (1) and absent demographics (0) give 1. A failed facility write
     * (-1) plus a stored demographics row (1) give 0, the same total as when both sections are
     * missing.
     */
    public final Integer insertStartAppointmentData(JSONObject jsonAppointmentContext) {

        Integer numInserted = 0;
        numInserted += insertFacility(jsonAppointmentContext.optJSONObject("facility"));
        numInserted += insertDemographics(jsonAppointmentContext.optJSONObject("demographics"),
                jsonAppointmentContext.optJSONObject("languageInfo"));

        return numInserted;
    }


    /**
     * Builds a single demographics row. Values from the nested memberIdentity and patientName
     * objects, and from languageInfo, go through optStringOrEmpty, so a missing sub-object yields
     * empty strings. A null languageInfo still produces a row, with empty language columns.
     */
    public final Integer insertDemographics(JSONObject jsonDemographics, JSONObject languageInfo) {
		if(jsonDemographics != null)
			log.v("StartAppointmentConverter", "demographic details received JSON: " + jsonDemographics.toString());
        // This is a one-element array because bulkInsert takes an array. Its slot stays null when
        // there is no demographics JSON, and the check below relies on that to tell "nothing to
        // insert" apart from a failed write.
        ContentValues[] valuesToInsert = new ContentValues[1];


        int numberInserted = 0;
        if (jsonDemographics != null) {
            ContentValues value = new ContentValues();
            value.put("date_of_birth", jsonDemographics.optString("dateOfBirth"));
            value.put("gender", jsonDemographics.optString("gender"));
            value.put("is_deceased", jsonDemographics.optString("deceasedIndicator"));
            value.put("member_identity_good_mrn",
                    optStringOrEmpty(jsonDemographics.optJSONObject("memberIdentity"), "goodMrn"));
            value.put("member_identity_good_mrn_prefix",
                    optStringOrEmpty(jsonDemographics.optJSONObject("memberIdentity"), "goodMrnPrefix"));
            value.put("patient_surname",
                    optStringOrEmpty(jsonDemographics.optJSONObject("patientName"), "surname"));
            value.put("preferred_language_spoken_code",
                    optStringOrEmpty(languageInfo, "preferedLanguageSpokenCode"));
            value.put("preferred_language_written_code",
                    optStringOrEmpty(languageInfo, "preferedLanguageWrittenCode"));
            value.put("interpreter_required",
                    optStringOrEmpty(languageInfo, "interpreterRequired"));
            valuesToInsert[0] = value;
            numberInserted = context.getContentResolver()
                    .bulkInsert(DemographicContract.DemographicColumns.demographicUri,
                            valuesToInsert);
        }

        // Only a row that was built but not inserted exactly once becomes -1; with no JSON the
        // slot is null, and 0 is returned.
        if (numberInserted != 1 && valuesToInsert[0] != null) {
            numberInserted = -1;
        }
        return numberInserted;
    }

    /**
     * Follows the same pattern as insertDemographics for the facility section, mapping id, advice
     * phone, appointment phone and name into one row at the facility details URI.
     */
    public final Integer insertFacility(JSONObject jsonfacility) {
		if(jsonfacility != null)
			log.v("StartAppointmentConverter", "facility details received JSON: " + jsonfacility.toString());
        ContentValues[] valuesToInsert = new ContentValues[1];

        int numberInserted = 0;
        if (jsonfacility != null) {
            ContentValues value = new ContentValues();
            value.put("facility_id", jsonfacility.optString("id"));
            value.put("advice_phone", jsonfacility.optString("advicePhone"));
            value.put("appt_phone", jsonfacility.optString("apptPhone"));
            value.put("facility_name", jsonfacility.optString("name"));
            valuesToInsert[0] = value;
            numberInserted = context.getContentResolver()
                    .bulkInsert(FacilityDetailsContract.FacilityDetailsColumns.facilityDetailsUri,
                            valuesToInsert);
        }

        if (numberInserted != 1 && valuesToInsert[0] != null) {
            numberInserted = -1;
        }
        return numberInserted;
    }

    /**
     * Returns an empty string for a null object; otherwise optString's own default applies when
     * the key is missing.
     */
    private static String optStringOrEmpty(JSONObject object, String key) {
        return object == null ? "" : object.optString(key);
    }
}
