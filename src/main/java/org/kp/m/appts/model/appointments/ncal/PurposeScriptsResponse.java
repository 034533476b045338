/*
 * Parses a purpose-scripts response into a script id, a contact phone number and a list of
 * NCalAppointmentReason entries, one per element of the "scripts" array. Each entry is given the
 * response's top-level phone number. Parse errors are logged and leave the list with whatever
 * entries were built before the failure.
 */
package org.kp.m.appts.model.appointments.ncal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

public class PurposeScriptsResponse {

    public String scriptId = null;
    public String contactPhoneNumber = null;
    public ArrayList scripts = null;

    public PurposeScriptsResponse(JSONObject jo, KaiserDeviceLog deviceLog) {
        scriptId = jo.optString("scriptId");
        contactPhoneNumber = jo.optString("contactPhoneNumber");
        // The list is created first, so getScripts returns an empty list rather than null when
        // parsing fails.
        scripts = new ArrayList<>();
        try {
            // A missing "scripts" key makes jArray null, so the toString call throws
            // NullPointerException, which the catch below turns into a warning. When the array is
            // present, its whole text is logged at info level before parsing.
            JSONArray jArray = jo.optJSONArray("scripts");
            deviceLog.i("Appointments:GetPurposeScriptsResponse", jArray.toString());
            for (int i = 0; i < jArray.length(); ++i) {
                this.scripts.add(new NCalAppointmentReason(contactPhoneNumber,jArray.getJSONObject(i)));
            }
        } catch (Exception e) {
            deviceLog.w("Appointments:GetPurposeScriptsResponse", "Error parsing GetPurposeScriptResponse JSON");
        }

    }

    public String getScriptID() {
        return scriptId;
    }

    public ArrayList<NCalAppointmentReason> getScripts() {
        return scripts;
    }
}
