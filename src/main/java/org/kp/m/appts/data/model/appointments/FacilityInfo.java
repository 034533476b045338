/*
 * Holds a facility's id, name and external id, built either from JSON with the fac_id, fac_nm and
 * fac_id_extl keys or from the current row of a database cursor; toString returns the name.
 */
package org.kp.m.appts.data.model.appointments;

import android.database.Cursor;

import org.json.JSONObject;
import org.kp.m.commons.model.ValidatedCursor;

/**
 * Class representing the facility information for an appointment
 */
public class FacilityInfo extends ValidatedCursor {

    public String facilityId = null;
    public String facilityName = null;
    public String externalId = null;

    /**
     * optString gives "" for a missing key, so JSON-built objects hold empty strings, not null.
     */
    public FacilityInfo(JSONObject jsonObject) {
        facilityId = jsonObject.optString("fac_id");
        facilityName = jsonObject.optString("fac_nm");
        externalId = jsonObject.optString("fac_id_extl");
    }

    public FacilityInfo(Cursor cursor) {
        // When validCursor rejects the cursor, the fields stay null and setInvalidCursor marks the
        // object instead.
        if (validCursor(cursor)) {
            int facilityIdColumn = cursor.getColumnIndex("facility_id");
            int externalIdColumn = cursor.getColumnIndex("facility_external_id");
            int nameColumn = cursor.getColumnIndex("name");
            facilityId = cursor.getString(facilityIdColumn);
            externalId = cursor.getString(externalIdColumn);
            facilityName = cursor.getString(nameColumn);
        } else
            setInvalidCursor();
    }

    public String getExternalID() {
        return externalId;
    }

    public String getName() {
        return facilityName;
    }

    public String toString() {
        return facilityName;
    }

}
