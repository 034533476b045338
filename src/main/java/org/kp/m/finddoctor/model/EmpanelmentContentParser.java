/*
 * Turns a content response into an EmpanelmentAemContent by reading the optional aemmessage and
 * pcp objects with org.json and passing each trimmed string to the matching setter. The result is
 * both returned and kept in the public content field, which each call replaces.
 */
package org.kp.m.finddoctor.model;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpanelmentContentParser {

    public EmpanelmentAemContent content;

    public EmpanelmentContentParser() {
    }

    // Returns the child object, or null when there is none.
    public static JSONObject getJsonObject(JSONObject obj, String JSONNodeName) {
        return obj.optJSONObject(JSONNodeName);
    }

    // Returns the trimmed string value, or "" when the node is missing or null.
    public static String getTrimmedString(JSONObject obj, String JSONNodeName) {
        // Example: a missing key or JSON null gives "", "  Family Medicine " gives "Family
        // Medicine", and a number 5 gives "5" because optString converts it.
        String strVal = "";
        if (!obj.isNull(JSONNodeName))
            strVal = obj.optString(JSONNodeName, "").trim();
        return strVal;
    }

    public EmpanelmentAemContent parseJSON(JSONObject response) throws JSONException {
        JSONObject aemMessage;
        JSONObject pcp;

        // A null response yields null and leaves content as it was.
        if (response == null)
            return null;

        content = new EmpanelmentAemContent();

        // When aemmessage is absent or not an object, the five message fields stay null rather
        // than ""; a present object with a missing key gives "".
        if ((aemMessage = getJsonObject(response, "aemmessage")) != null) {
            content.setAemMessageConfirmationViewMessageMobile(getTrimmedString(aemMessage, "ConfirmationViewMessageMobile"));
            content.setAemMessageContactUsContentBlock1(getTrimmedString(aemMessage, "ContactusContentBlock1"));
            content.setAemMessageContactUsContentBlock2(getTrimmedString(aemMessage, "ContactusContentBlock2"));
            content.setAemMessageContactUsLinkifyContent3(getTrimmedString(aemMessage, "ContactusLinkifyContent3"));
            content.setAemMessageContactUsContentBlock4(getTrimmedString(aemMessage, "ContactusContentBlock4"));
        }

        // Within pcp, exPcp and newPcp are read independently, so either side may be filled while
        // the other stays null.
        if ((pcp = getJsonObject(response, "pcp")) != null) {
            JSONObject existingPcp;

            if ((existingPcp = getJsonObject(pcp, "exPcp")) != null) {
                content.setExistingPcpOfficialName(getTrimmedString(existingPcp, "officialName"));
                content.setExistingPcpSpecialty(getTrimmedString(existingPcp, "specialty"));
            }

            JSONObject newPcp;
            if ((newPcp = getJsonObject(pcp, "newPcp")) != null) {
                content.setNewPcpOfficialName(getTrimmedString(newPcp, "officialName"));
                content.setNewPcpSpecialty(getTrimmedString(newPcp, "specialty"));
            }
        }

        return content;
    }
}
