package org.kp.m.finddoctor.model;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SelectedDoctorAEMResponse;

//**************** Parser Class ***************************************//

public final class KanaEmpanelmentParser {

    /**
     * Parses the JSONObject to SelectedDoctorAEMResponse object.
     *
     * @param jsonObject the JSONObject
     * @return SelectedDoctorAEMResponse the entity of SelectedDoctorAEMResponse
     */

    public final SelectedDoctorAEMResponse parseJSON(JSONObject jsonObject) {

        // A null input gives null.
        if (jsonObject == null) return null;
        final Gson gson = new Gson();
        // The org.json object is turned into a string for Gson. Parse exceptions are not caught
        // here, so they reach the caller.
        return gson.fromJson(jsonObject.toString(), SelectedDoctorAEMResponse.class);
    }

}
