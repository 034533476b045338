/*
 * Builds an EmpanelmentDetails from an empanelment response. parseJSON creates a fresh object in
 * the shared empanelment field and reads the patient block, then hands the nested new doctor,
 * existing doctor, phone, switch-option and warning parts to the helper methods. Each helper
 * writes into that same field, so it must run only after parseJSON has created it, or it throws
 * NullPointerException. Strings come through getTrimmedString, so missing or null keys become "",
 * while optBoolean flags default to false.
 */
package org.kp.m.finddoctor.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;

public class EmpanelmentParser {
    public EmpanelmentDetails empanelment;

    public EmpanelmentParser() {
    }

    // Try getting json object..... if there is no object, this json function would return null

    public static JSONObject getJsonObject(JSONObject obj, String JSONNodeName) {
        return obj.optJSONObject(JSONNodeName);
    }

    // Returns the trimmed string value, or "" when the node is missing or null.

    public static String getTrimmedString(JSONObject obj, String JSONNodeName) {
        String strVal = "";
        if (!obj.isNull(JSONNodeName))
            strVal = obj.optString(JSONNodeName, "").trim();
        return strVal;
    }

    /**
     * Copies the new doctor's region, names, ids and photo URL, then the facility name and
     * address; a missing facility or address leaves those fields unset rather than "". The region
     * set here is separate from mainRegion, which parseJSON takes from the patient.
     */
    public final void parseNewPcp(JSONObject obj) {
        JSONObject facility;

        empanelment.setRegion(getTrimmedString(obj, "region"));

        empanelment.setNewPcpProviderExternalName(getTrimmedString(obj, "providerExternalName"));

        empanelment.setNewPcpAssociatedSpeciality(getTrimmedString(obj, "associatedSpeciality"));
        empanelment.setNewPcpResourceId(getTrimmedString(obj, "cpmId"));
        empanelment.setNewPcpPhotoImageUrl(getTrimmedString(obj, "photoImageURL"));
        empanelment.setNewPcpLocalProviderId(getTrimmedString(obj, "localProviderId"));

        if ((facility = getJsonObject(obj, "facility")) != null) {
            JSONObject address;

            if ((address = getJsonObject(facility, "address")) != null) {
                empanelment.setNewPcpFacilityAddressLine1(getTrimmedString(address, "addressLine1"));
                empanelment.setNewPcpFacilityCity(getTrimmedString(address, "city"));
                empanelment.setNewPcpFacilityState(getTrimmedString(address, "state"));
                empanelment.setNewPcpFacilityZip(getTrimmedString(address, "zip"));
            }

            empanelment.setNewPcpFacilityName(getTrimmedString(facility, "facilityName"));
        }

    }

    /**
     * Unlike parseNewPcp, the address sits directly under the existing doctor object rather than
     * under a facility, and a photoInd string is read instead of a photo URL.
     */
    public final void parseExistingPcp(JSONObject obj) {
        empanelment.setExistingPcpProviderExternalName(getTrimmedString(obj, "providerExternalName"));

        empanelment.setExistingPcpAssociatedSpeciality(getTrimmedString(obj, "associatedSpeciality"));
        empanelment.setExistingPcpResourceId(getTrimmedString(obj, "cpmId"));
        empanelment.setExistingPcpPhotoInd(getTrimmedString(obj,"photoInd"));

        JSONObject address;
        if ((address = getJsonObject(obj, "address")) != null) {
            empanelment.setExistingPcpFacilityAddressLine1(getTrimmedString(address, "addressLine1"));
            empanelment.setExistingPcpFacilityCity(getTrimmedString(address, "city"));
            empanelment.setExistingPcpFacilityState(getTrimmedString(address, "state"));
            empanelment.setExistingPcpFacilityZip(getTrimmedString(address, "zip"));
        }
    }

    public final void parsePhoneNumbers(JSONArray jsonArray) throws JSONException {
        // Each element must be an object: getJSONObject throws JSONException otherwise, which ends
        // the whole parse.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj;
            jsonObj = jsonArray.getJSONObject(i);

            if (jsonObj != null) {
                String phoneLabel = getTrimmedString(jsonObj, "phoneLabel");
                // Labels must match exactly after trimming, case included. Other labels are
                // ignored, and a later entry with the same label overwrites the earlier number.
                if (phoneLabel.equals("DAY PHONE")) {
                    empanelment.setDayPhone(getTrimmedString(jsonObj, "phoneNumber"));

                } else if (phoneLabel.equals("EVENING PHONE")) {
                    empanelment.setEveningPhone(getTrimmedString(jsonObj, "phoneNumber"));
                }
            }
        }
    }

    /**
     * Builds a new list on each call and always sets it, so an array whose entries all lack a
     * value or label leaves an empty list, not null.
     */
    public final void parseTerminationReasons(JSONArray jsonArray) throws JSONException {
        List<TerminationReason> terminationReasonList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj;
            jsonObj = jsonArray.getJSONObject(i);

            TerminationReason terminationReason = null;
            if (jsonObj != null) {
                terminationReason = new TerminationReason(getTrimmedString(jsonObj, "reasonValue"), getTrimmedString(jsonObj, "reasonLabel"));
            }

            // An entry is kept only if both reasonValue and reasonLabel are non-blank; for example
            // {reasonValue:"A", reasonLabel:""} is dropped.
            if(terminationReason != null && !TextUtils2.isKpBlank(terminationReason.getReasonValue()) && !TextUtils2.isKpBlank(terminationReason.getReasonLabel())) {
                terminationReasonList.add(terminationReason);
            }
        }

        empanelment.setTerminationReasonsList(terminationReasonList);
    }

    /**
     * A null array returns before touching the error list. Otherwise every object element becomes
     * one EmpanelmentError, blank fields included, and the list is replaced.
     */
    public final void parseWarnings(JSONArray jsonWarningsArray) throws JSONException {
        if (jsonWarningsArray == null) {
            return; //nothing to parse
        }

        List<EmpanelmentError> empanelmentErrorList = new ArrayList<>();
        for (int i = 0; i < jsonWarningsArray.length(); i++) {
            JSONObject jsonObj;
            jsonObj = jsonWarningsArray.getJSONObject(i);

            EmpanelmentError empanelmentError = null;
            if (jsonObj != null) {
                empanelmentError = new EmpanelmentError();
                empanelmentError.setWarningSystem(getTrimmedString(jsonObj, "system"));
                empanelmentError.setWarningCode(getTrimmedString(jsonObj, "code"));
                empanelmentError.setWarningMessage(getTrimmedString(jsonObj, "message"));
                empanelmentError.setWarningAemMessage(getTrimmedString(jsonObj, "aemmessage"));
                empanelmentError.setWarningAemMessageHeader(getTrimmedString(jsonObj, "aemmessageHeader"));
            }

            if (empanelmentError != null) {
                empanelmentErrorList.add(empanelmentError);
            }
        }

        empanelment.setEmpanelmentErrorList(empanelmentErrorList);
    }

    public EmpanelmentDetails parseJSON(JSONObject response) throws JSONException {
        JSONObject patient;
        JSONObject patientPcp = null;

        // Null returns null without replacing the previous empanelment.
        if (response == null)
            return null;

        // A fresh object is made on each call, so nothing carries over from an earlier response.
        empanelment = new EmpanelmentDetails();

        if ((patient = getJsonObject(response, "patient")) != null) {

            // patientPcp stays null when patient is absent, which skips both doctor blocks below.
            patientPcp = getJsonObject(patient, "patientPCP");
            boolean eligibleForEmpanelmentSelf = patient.optBoolean("eligibleForEmpanelment");
            boolean eligibleForEmpanelmentOther = patient.optBoolean("proxyEligibilityForEmpanelment");
            empanelment.setEligibleForEmpanelmentSelf(eligibleForEmpanelmentSelf);
            empanelment.setEligibleForEmpanelmentOther(eligibleForEmpanelmentOther);
            empanelment.setMainRegion(getTrimmedString(patient, "region"));
            boolean value = patient.optBoolean("isSameRegion");
            empanelment.setSameRegion(value);
            empanelment.setEmail(getTrimmedString(patient, "email"));

            JSONArray phoneNumbers = patient.optJSONArray("phoneNumber");
            // An empty phone array is skipped, leaving both phone numbers unset.
            if (phoneNumbers != null && phoneNumbers.length() > 0) {
                parsePhoneNumbers(phoneNumbers);
            }

            boolean selfKana = patient.optBoolean("selfKana");
            String selfKanaMsg = getTrimmedString(patient, "selfKanaMsg");

            empanelment.setSelfKana(selfKana);
            empanelment.setSelfKanaMsg(selfKanaMsg);


            JSONObject typeAllowed = getJsonObject(patient, "typeAllowed");
                if(typeAllowed!=null){
                    boolean allowRoleOther  = typeAllowed.optBoolean("allowRoleOther");
                    empanelment.setAllowRoleOther(allowRoleOther);
                }

        }
        JSONObject newPcp;

        // newPcp and existingPcp are read from the same patientPCP object, independently of each
        // other.
        if (patientPcp != null) {
            if ((newPcp = getJsonObject(patientPcp, "newPcp")) != null) {
                parseNewPcp(newPcp);
            }
        }
        JSONObject existingPcp;

        if (patientPcp != null) {
            if ((existingPcp = getJsonObject(patientPcp, "existingPcp")) != null) {
                empanelment.setExistingPcpObjectNull(false);
                parseExistingPcp(existingPcp);
            }
            else{
                empanelment.setExistingPcpObjectNull(true);
            }
        }

        // The token is read from the top level of the response, not from under patient.
        empanelment.setEmpanelmentToken(getTrimmedString(response, "token"));

        if (patient != null) {
            JSONArray switchDoctorViewOptions;
            if ((switchDoctorViewOptions = patient.optJSONArray("switchDoctorViewOptions")) != null) {
                if (switchDoctorViewOptions.length() > 0) {
                    parseTerminationReasons(switchDoctorViewOptions);
                }
            }
        }

        JSONObject executionContext;
        if ((executionContext = getJsonObject(response, "executionContext")) != null) {
            JSONArray jsonWarningsArray;
            // getJSONArray throws when warnings is absent or not an array. The catch then wraps a
            // single warnings object into a one-element array, so {"code":"W1"} becomes
            // [{"code":"W1"}]; anything else gives an empty array, which the length check skips.
            try {
                jsonWarningsArray = executionContext.getJSONArray("warnings");
            } catch (JSONException e) {
                // Not in an array format -- might be just JSON object.
                JSONObject jsonObject = getJsonObject(executionContext, "warnings");
                jsonWarningsArray = new JSONArray();
                if (jsonObject != null) {
                    jsonWarningsArray.put(jsonObject);
                }
            }
            if (jsonWarningsArray != null
                    && jsonWarningsArray.length() > 0) {
                parseWarnings(jsonWarningsArray);
            }
        }
        return empanelment;
    }
}
