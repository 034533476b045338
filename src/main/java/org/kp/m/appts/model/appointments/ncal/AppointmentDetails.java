/*
 * Holds one appointment's details as public mutable fields with matching getters and setters. An
 * instance comes from the no-argument constructor, from a JSON object whose keys are mapped to
 * fields, or from clone, which copies a subset of fields into a fresh instance. getUniqueID joins
 * the resource id, date and time into a single key. The clinic address is a nested
 * NCalAppointment.ClinicAddress that each constructor sets to an instance.
 */
package org.kp.m.appts.model.appointments.ncal;

import org.json.JSONObject;

public class AppointmentDetails {
    /**
     * Fields left null here stay null in a default-built instance until a setter or the JSON
     * constructor assigns them.
     */
    public String appointmentDate = null;
    public String appointmentDay = null;
    public String appointmentTime = null;
    public String appointmentBeginTime = null;
    public String appointmentEndTime = null;
    public String appointmentCancelPhone = null;
    public String activityCode = null;
    public String resourceId = null;
    public String facilityId = null;
    public String facilityName = null;
    public String clinicId = null;
    public String clinicName = null;
    public String patientRoutingCode = null;
    public String patientRoutingAddress = null;
    public String providerName = null;
    public String providerCredential = null;
    public String instructionsText = null;
    public String availabilityCode = null;
    public String appointmentId;
    /**
     * The four reminder flags default to false and are read from same-named JSON keys.
     */
    public boolean emailReminderAvailable = false;
    public boolean textReminderAvailable = false;
    public boolean mailReminderAvailable = false;
    public boolean phoneReminderAvailable = false;
    /**
     * Read as a plain string from JSON, not parsed into a list.
     */
    public String questionnaires = null;
    /**
     * This and the identifier, URL and visit type fields below are filled only through setters;
     * neither constructor nor clone sets them.
     */
    public boolean healthClassAppointment;
    public String departmentIdentifiers;
    public String facilityIdentifiers;
    public String providerIdentifiers;
    public String providerPhotoUrl;
    public String providerHomePageUrl;
    public String visitType;
    public String visitTypeCid;
    public boolean isSurgery = false;

    /**
     * Replaced in each constructor, so the null initializer is never what a new instance exposes.
     */
    public NCalAppointment.ClinicAddress clinicAddress = null;

    public String extraInfo = null;


    public AppointmentDetails() {
        // An empty address means getClinicAddress returns a non-null object until setClinicAddress
        // changes it.
        clinicAddress = new NCalAppointment.ClinicAddress();
    }

    /**
     * Builds a new instance rather than calling Object.clone, so no Cloneable support is needed.
     */
    @Override
    public AppointmentDetails clone() {
        // Copies twenty fields through setters; the rest, such as the reminder flags, patient
        // routing code and appointment id, keep their defaults in the copy.
        AppointmentDetails cloned = new AppointmentDetails();
        cloned.setActivityCode(this.activityCode);
        cloned.setAppointmentBeginTime(this.appointmentBeginTime);
        cloned.setAppointmentEndTime(this.appointmentEndTime);
        cloned.setAppointmentCancelPhone(this.appointmentCancelPhone);
        cloned.setAppointmentDate(this.appointmentDate);
        cloned.setAppointmentDay(this.appointmentDay);
        cloned.setAppointmentTime(this.appointmentTime);
        cloned.setAvailabilityCode(this.availabilityCode);
        cloned.setClinicID(this.clinicId);
        cloned.setClinicName(this.clinicName);
        cloned.setFacilityID(this.facilityId);
        cloned.setFacilityName(this.facilityName);
        cloned.setInstructionsText(this.instructionsText);
        cloned.setPatientRoutingAddress(this.patientRoutingAddress);
        cloned.setProviderName(this.providerName);
        cloned.setProviderCredential(this.providerCredential);
        cloned.setResourceID(this.resourceId);
        // The address goes through its own clone rather than being shared by reference here.
        cloned.setClinicAddress(this.clinicAddress.clone());
        cloned.setQuestionnaires(this.questionnaires);
        cloned.setSurgery(this.isSurgery);
        return cloned;
    }

    public AppointmentDetails(JSONObject jsonObj) {
        // A null object leaves every field at its default and gives only an empty clinic address.
        if (jsonObj != null) {
            // optString yields an empty string for a missing key, so parsed fields are empty
            // rather than null when the JSON lacks them.
            appointmentDate = jsonObj.optString("apptDate");
            appointmentDay = jsonObj.optString("apptDay");
            appointmentTime = jsonObj.optString("apptTime");
            appointmentBeginTime = jsonObj.optString("apptBeginTime");
            appointmentEndTime = jsonObj.optString("apptEndTime");
            appointmentCancelPhone = jsonObj.optString("apptCancelPhoneNumberText");
            activityCode = jsonObj.optString("activityCode");
            resourceId = jsonObj.optString("resourceId");
            facilityId = jsonObj.optString("facilityId");
            facilityName = jsonObj.optString("facilityName");
            clinicId = jsonObj.optString("clinicId");
            clinicName = jsonObj.optString("clinicName");
            patientRoutingCode = jsonObj.optString("patientRoutingCode");
            // The routing address comes from the patientRoutingAdressName key, and
            // providerCredential below from the providerTypeCode key.
            patientRoutingAddress = jsonObj.optString("patientRoutingAdressName");
            instructionsText = jsonObj.optString("instructionText");
            availabilityCode = jsonObj.optString("availabilityCode");
            providerName = jsonObj.optString("providerName");
            providerCredential = jsonObj.optString("providerTypeCode");
            // optBoolean gives false when the key is missing.
            emailReminderAvailable = jsonObj.optBoolean("emailReminderAvailable");
            textReminderAvailable = jsonObj.optBoolean("textReminderAvailable");
            mailReminderAvailable = jsonObj.optBoolean("mailReminderAvailable");
            phoneReminderAvailable = jsonObj.optBoolean("phoneReminderAvailable");
            clinicAddress = new NCalAppointment.ClinicAddress(jsonObj.optJSONObject("clinicAddress"));
            questionnaires = jsonObj.optString("questionnaires");
            isSurgery = jsonObj.optBoolean("isSurgery");


            // When an apptInfoExtension object is present, its instructionText and activityCode
            // replace the top-level values read above; otherwise the else branch reads the
            // top-level keys again, giving the same values. For example, top-level activityCode A
            // with an extension holding B leaves activityCode as B. A key whose value is not an
            // object takes the else branch.
            if (jsonObj.has("apptInfoExtension") && jsonObj.optJSONObject("apptInfoExtension") != null) {
                instructionsText = jsonObj.optJSONObject("apptInfoExtension").optString("instructionText");
                activityCode =  jsonObj.optJSONObject("apptInfoExtension").optString("activityCode");
            } else {
                instructionsText = jsonObj.optString("instructionText");
                activityCode = jsonObj.optString("activityCode");
            }
        } else {
            // Without JSON the address is still non-null, matching the default constructor.
            clinicAddress = new NCalAppointment.ClinicAddress();
        }

    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getAppointmentBeginTime() {
        return appointmentBeginTime;
    }

    public String getAppointmentCancelPhone() {
        return appointmentCancelPhone;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentDay() {
        return appointmentDay;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAvailabilityCode() {
        return availabilityCode;
    }

    public NCalAppointment.ClinicAddress getClinicAddress() {
        return clinicAddress;
    }

    public String getClinicID() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    /**
     * Reminder getters return the parsed or set flags; they are false unless JSON or a setter said
     * otherwise.
     */
    public boolean getEmailReminderAvailable() {
        return emailReminderAvailable;
    }

    public String getFacilityID() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getInstructionsText() {
        return instructionsText;
    }

    public boolean getIsSurgery() {
        return isSurgery;
    }

    public boolean getMailReminderAvailable() {
        return mailReminderAvailable;
    }

    public String getPatientRoutingAddress() {
        return patientRoutingAddress;
    }

    public String getPatientRoutingCode() {
        return patientRoutingCode;
    }

    public boolean getPhoneReminderAvailable() {
        return phoneReminderAvailable;
    }

    public String getProviderCredential() {
        return providerCredential;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getQuestionnaires() {
        return questionnaires;
    }

    public String getResourceID() {
        return resourceId;
    }

    public boolean getTextReminderAvailable() {
        return textReminderAvailable;
    }

    /*
     * uniqueId is resource id, appointment date and appointment time joined with "~".
	 */
    public String getUniqueID() {
        // A null part becomes the text null in the key; for example resource R7, date D and time T
        // give R7~D~T.
        return getResourceID() + "~" + getAppointmentDate() + "~"
                + getAppointmentTime();
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setAppointmentBeginTime(String appointmentBeginTime) {
        this.appointmentBeginTime = appointmentBeginTime;
    }

    public void setAppointmentCancelPhone(String appointmentCancelPhone) {
        this.appointmentCancelPhone = appointmentCancelPhone;
    }

    public void setAppointmentDate(String appointmentDate) {
        // Changing the date or time, like the resource id, changes getUniqueID.
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentDay(String appointmentDay) {
        this.appointmentDay = appointmentDay;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAvailabilityCode(String availabilityCode) {
        this.availabilityCode = availabilityCode;
    }

    public void setClinicAddress(NCalAppointment.ClinicAddress clinicAddress) {
        // Stores the given reference as is, so null can be set and getClinicAddress would then
        // return null.
        this.clinicAddress = clinicAddress;
    }

    public void setClinicID(String clinicId) {
        this.clinicId = clinicId;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public void setEmailReminderAvailable(boolean emailReminderAvailable) {
        this.emailReminderAvailable = emailReminderAvailable;
    }

    public void setFacilityID(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setInstructionsText(String instructionsText) {
        this.instructionsText = instructionsText;
    }

    public void setMailReminderAvailable(boolean mailReminderAvailable) {
        this.mailReminderAvailable = mailReminderAvailable;
    }

    public void setPatientRoutingAddress(String patientRoutingAddress) {
        this.patientRoutingAddress = patientRoutingAddress;
    }

    public void setPatientRoutingCode(String patientRoutingCode) {
        this.patientRoutingCode = patientRoutingCode;
    }

    public void setPhoneReminderAvailable(boolean phoneReminderAvailable) {
        this.phoneReminderAvailable = phoneReminderAvailable;
    }

    public void setProviderCredential(String providerCredential) {
        this.providerCredential = providerCredential;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setQuestionnaires(String questionnaires) {
        this.questionnaires = questionnaires;
    }

    public void setResourceID(String resourceId) {
        // The resource id is the first part of getUniqueID, so changing it changes the key.
        this.resourceId = resourceId;
    }

    public void setSurgery(boolean b) {
        // Setter for isSurgery, the same flag the JSON constructor reads from isSurgery and clone
        // copies.
        isSurgery = b;
    }

    public void setTextReminderAvailable(boolean textReminderAvailable) {
        this.textReminderAvailable = textReminderAvailable;
    }

    public void setHealthClassAppointment(boolean healthClassAppointment) {
        // There is no getter for this flag; only the field itself exposes it.
        this.healthClassAppointment = healthClassAppointment;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        // Only this setter assigns appointmentId; neither constructor nor clone sets it.
        this.appointmentId = appointmentId;
    }

    public void setDepartmentIdentifiers(String departmentIdentifiers) {
        this.departmentIdentifiers = departmentIdentifiers;
    }

    public String getDepartmentIdentifiers() {

        return departmentIdentifiers;
    }

    public void setFacilityIdentifiers(String facilityIdentifiers) {
        this.facilityIdentifiers = facilityIdentifiers;
    }

    public String getFacilityIdentifiers() {

        return facilityIdentifiers;
    }

    public void setProviderIdentifiers(String providerIdentifiers) {
        this.providerIdentifiers = providerIdentifiers;
    }

    public String getProviderIdentifiers() {

        return providerIdentifiers;
    }

    public void setProviderPhotoUrl(String providerPhotoUrl) {
        this.providerPhotoUrl = providerPhotoUrl;
    }

    public String getProviderPhotoUrl() {

        return providerPhotoUrl;
    }

    public void setProviderHomePageUrl(String providerHomePageUrl) {
        this.providerHomePageUrl = providerHomePageUrl;
    }

    public String getProviderHomePageUrl() {

        return providerHomePageUrl;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public void setVisitTypeCID(String visitTypeCid) {
        // The setter is named with CID while the field is visitTypeCid; getVisitTypeCID reads the
        // same field.
        this.visitTypeCid = visitTypeCid;
    }

    public String getVisitType() {

        return visitType;
    }

    public String getVisitTypeCID() {

        return visitTypeCid;
    }

}
