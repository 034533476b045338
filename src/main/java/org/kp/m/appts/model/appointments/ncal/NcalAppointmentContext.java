/*
 * Parses an appointment-context JSON object into booking flags and nested records. The constructor
 * first looks for an execution context, either as an object or as the first element of an array,
 * and passes it to readWarnings and readErrors, which set the booking, cancel and reschedule flags
 * and the error text. It then reads contextId, the facility, the demographics and the language
 * info, and finally integrationId. Demographics gets the context id copied in after it is built.
 * The nested types are inner classes, so each instance is tied to an enclosing context object.
 */
package org.kp.m.appts.model.appointments.ncal;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.domain.models.user.Phone;
import org.kp.mdk.log.KaiserDeviceLog;

public class NcalAppointmentContext {
    /**
     * Starts true. Only warning code 2003 or 2004 in readWarnings turns it off, so it stays true
     * when there is no execution context.
     */
    public boolean bookingAllowed = true;
    public boolean cancelAllowed = true;
    public String contextId = null;
    public FacilityInfo facility = null;
    public Demographics demographics = null;
    /**
     * Starts false, unlike the two flags above. Only warning code 2004 sets it to true.
     */
    public boolean rescheduleAllowed = false;
    public LanguageInfo languageInfo = null;

    public String relationshipId = null;
    public String integrationId;
    public String errorDescription;

    /**
     * Becomes true only when an execution context object is actually found, either directly or as
     * the first array element.
     */
    public boolean executionContextPresent = false;

    public NcalAppointmentContext(JSONObject jsonObject, KaiserDeviceLog deviceLog) {
        JSONObject executionContextJSON = null;
        // The execution context may arrive either as an object or as an array; handle both.
        if (jsonObject.optJSONObject("executionContext") != null) {
            executionContextPresent = true;
            executionContextJSON = jsonObject.optJSONObject("executionContext");
            if (executionContextJSON != null) {
                readWarnings(executionContextJSON);
                readErrors(executionContextJSON);
            }
        } else {
            try {
                // An empty array is skipped. The flags keep their defaults and
                // executionContextPresent stays false.
                if (jsonObject.optJSONArray("executionContext") != null && jsonObject.optJSONArray("executionContext").length() > 0) {
                    // Only the first element is read. getJSONObject(0) throws JSONException if
                    // that element is not an object; the exception is caught and logged below, and
                    // the defaults stay in place.
                    executionContextJSON = jsonObject.optJSONArray("executionContext").getJSONObject(0);
                    if (executionContextJSON != null) {
                        executionContextPresent = true;
                        readWarnings(executionContextJSON);
                        readErrors(executionContextJSON);
                    }
                }
            } catch (JSONException exception) {
                deviceLog.e("Appointments:StartAppointment", exception.getMessage(), exception);
            }
        }

        // With no default given, optString returns an empty string for a missing key, so contextId
        // is never null after construction.
        contextId = jsonObject.optString("contextId");

        // All three reads share one try. If demographics or languageInfo is missing, getJSONObject
        // throws and every later step is skipped. Example: a missing demographics object leaves
        // languageInfo null even when it is present. Facility is read first with optJSONObject, so
        // it survives either failure.
        try {
            JSONObject facilityJSON = jsonObject.optJSONObject("facility");
            if (facilityJSON != null) {
                facility = new FacilityInfo(facilityJSON);
            }
            demographics = new Demographics(jsonObject.getJSONObject("demographics"), deviceLog);
            // Copied in after construction because the Demographics constructor does not read
            // contextId from its JSON.
            demographics.setContextID(contextId);
            languageInfo = new LanguageInfo(jsonObject.getJSONObject("languageInfo"));
        } catch (JSONException exception) {
            deviceLog.w("Appointments:StartAppointment", exception);
        }
        // Read outside the try, so it is set even when demographics or language parsing failed.
        integrationId = jsonObject.optString("integrationId");
    }

    /**
     * Takes the code from a nested warnings object when one exists, otherwise from the execution
     * context itself. A missing code reads as 0 and changes nothing. Example: code 2003 clears
     * bookingAllowed and cancelAllowed; code 2004 clears bookingAllowed and sets
     * rescheduleAllowed. This method only moves flags away from their defaults, never back.
     */
    public final void readWarnings(JSONObject executionContextJSON) {
        if (executionContextJSON == null) return;

        int warningCode;
        JSONObject warningsJSON = executionContextJSON.optJSONObject("warnings");
        if (warningsJSON != null) {
            warningCode = warningsJSON.optInt("code");
        } else {

            warningCode = executionContextJSON.optInt("code");
        }
        if (warningCode == 2003 || warningCode == 2004) {
            bookingAllowed = false;
        }

        if (warningCode == 2003) {
            cancelAllowed = false;
        }

        if (warningCode == 2004) {
            rescheduleAllowed = true;
        }
    }

    /**
     * Overwrites any earlier value on each call. It stores an empty string when there is no errors
     * object or no description, and hasErrors treats that as no error.
     */
    public final void readErrors(JSONObject executionContextJSON) {
        if (executionContextJSON == null) return;
        JSONObject errorsJSON = executionContextJSON.optJSONObject("errors");
        if (errorsJSON != null) {
            errorDescription = errorsJSON.optString("description", "");
        } else {
            errorDescription = "";
        }
    }

    public boolean canBook() {
        return bookingAllowed;
    }

    public boolean canReschedule() {
        return rescheduleAllowed;
    }

    public String getContextID() {
        return contextId;
    }

    public Demographics getDemographic() {
        return demographics;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public FacilityInfo getFacility() {
        return facility;
    }

    public LanguageInfo getLanguageInfo() {
        return languageInfo;
    }

    /**
     * errorDescription stays null when readErrors never ran, which happens when no execution
     * context was found. That case counts as no errors too.
     */
    public boolean hasErrors() {
        return (errorDescription != null) && (!errorDescription.isEmpty());
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public class LanguageInfo {
        public String spokenLanguageCode;
        public String writtenLanguageCode;
        public boolean interpreterRequired;

        /**
         * Missing language codes default to empty strings, and a missing interpreterRequired
         * defaults to false.
         */
        public LanguageInfo(JSONObject jsonObject) {
            spokenLanguageCode = jsonObject.optString("preferedLanguageSpokenCode", "");
            writtenLanguageCode = jsonObject.optString("preferedLanguageWrittenCode", "");
            interpreterRequired = jsonObject.optBoolean("interpreterRequired", false);
        }

        public String getPreferredLanguageSpokenCode() {
            return spokenLanguageCode;
        }

        public boolean isInterpreterRequired() {
            return interpreterRequired;
        }
    }

    public class FacilityInfo {
        public String facilityId = null;
        public String facilityName = null;
        public String apptPhone = null;
        public String advicePhone = null;

        /**
         * optString without a default returns an empty string for missing keys, so all four fields
         * end up non-null.
         */
        public FacilityInfo(JSONObject jsonObject) {
            facilityId = jsonObject.optString("id");
            facilityName = jsonObject.optString("name");
            apptPhone = jsonObject.optString("apptPhone");
            advicePhone = jsonObject.optString("advicePhone");
        }

        public String getAppointmentPhoneNume() {
            return apptPhone;
        }

        public String getID() {
            return facilityId;
        }
    }

    public class Demographics {
        public MemberIdentity memberIdentity = null;
        public ArrayList phoneNumbers = null;
        public PatientName patientName = null;
        public String dateOfBirth = null;
        public String gender = null;
        public boolean deceasedIndicator = false;
        /**
         * Not read from JSON. The enclosing constructor fills it through setContextID.
         */
        public String contextId = null;

        /**
         * The plain fields are read first so they survive a failure in the try. A missing
         * memberIdentity or patientName object reaches its nested constructor as null. The
         * resulting exception is caught below, which skips every step after it and leaves later
         * fields null.
         */
        public Demographics(JSONObject jsonObject, KaiserDeviceLog deviceLog) {
            dateOfBirth = jsonObject.optString("dateOfBirth");
            // Created before the try, so getPhoneNumbers returns a list, possibly empty, rather
            // than null.
            phoneNumbers = new ArrayList();
            gender = jsonObject.optString("gender");
            deceasedIndicator = jsonObject.optBoolean("deceasedIndicator");

            try {
                memberIdentity = new MemberIdentity(jsonObject.optJSONObject("memberIdentity"));
                patientName = new PatientName(jsonObject.optJSONObject("patientName"));

                Gson gson = new Gson();
                JSONArray jsonArray = jsonObject.optJSONArray("phone");
                Phone phone;
                if (jsonArray != null) {
                    deviceLog.i("Appointments:StartAppointment", jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into a JSON string and mapped onto Phone by
                        // Gson. An element that is not an object throws and ends the loop, keeping
                        // the phones added so far.
                        phone = gson.fromJson((jsonArray.getJSONObject(i)).toString(), Phone.class);
                        phoneNumbers.add(phone);
                    }
                }
            } catch (Exception e) {
                deviceLog.w("Appointments:StartAppointment", e);
            }
        }

        public String getContextID() {
            return contextId;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public boolean getDeceasedIndicagtor() {
            return deceasedIndicator;
        }

        public MemberIdentity getMemberIdentity() {
            return memberIdentity;
        }

        public PatientName getPatientName() {
            return patientName;
        }

        public List<Phone> getPhoneNumbers() {
            return phoneNumbers;
        }

        public void setContextID(String contextId) {
            this.contextId = contextId;
        }

        public class MemberIdentity {
            public String goodMrn = null;
            public String goodMrnPrefix = null;

            public MemberIdentity(JSONObject jsonObject) {
                goodMrn = jsonObject.optString("goodMrn");
                goodMrnPrefix = jsonObject.optString("goodMrnPrefix");
            }

            public String getGoodMRN() {
                return goodMrn;
            }
        }

        public class PatientName {
            public String surname = null;

            public PatientName(JSONObject jsonObject) {
                surname = jsonObject.optString("surname");
            }

            public String getPatientName() {
                return surname;
            }
        }
    }
}
