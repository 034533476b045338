/*
 * Parcelable snapshot of one appointment for passing between Android components. It is filled from
 * an AppointmentEpic plus the user profile, from a Parcel, or field by field through setters on
 * the empty constructor. The parcel layout is 15 strings in fixed order, then a one-element
 * boolean array, then the typed provider list. writeToParcel and the Parcel constructor must keep
 * that same order. toString renders a JSON-shaped summary of a subset of the fields.
 */
package org.kp.m.appts.epicappointmentlist;

import android.os.Parcel;
import android.os.Parcelable;

import org.kp.m.domain.models.user.UserProfile2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public as well as exposed through getters and setters, so values can change without
 * going through the setters.
 */
public class AppointmentInfo implements Parcelable {

    /**
     * String fields start as "" so an unset field reads as empty. Assignments from AppointmentEpic
     * getters or from a Parcel can still make them null.
     */
    public String region = "";
    public String appointmentID = "";
    public String providerID = "";
    public String providerName = "";
    public String patientIdType = "";
    public String patientName = "";
    public String appointmentDateTime = "";
    public String relationshipId = "";
    public String duration = "";
    public String providerDepartmentName = "";
    /**
     * No constructor, setter or parcel path here writes appointmentStatus, appointmentType or
     * patientID. They keep "" unless assigned directly, and a parcel round trip resets them to "".
     */
    public String appointmentStatus = "";
    public String patientID = "";
    public String appointmentType = "";
    public String visitType = "";
    public String providerDepartmentId = "";
    public boolean multiProviderAppointment = false;
    public String appointmentCsnId = "";
    /**
     * Starts as an empty list; the epic and Parcel constructors replace it with the list they
     * obtain.
     */
    public List<Provider> providers = new ArrayList<>();
    public String visitCategory = "";
    public String visitTypeCID = "";

    /**
     * Both arguments must be non-null. The user profile contributes only the region, and
     * everything else comes from the appointment.
     */
    public AppointmentInfo(AppointmentEpic appointmentEpic, UserProfile2 userProfile) {
        region = userProfile.getRegion();
        appointmentID = appointmentEpic.getContactIdUci();
        // The first provider alone supplies providerID and the department name and id. With no
        // first provider those three stay "".
        if (appointmentEpic.getFirstProvider() != null) {
            providerID = appointmentEpic.getFirstProvider().getIdCid();
            providerDepartmentName = appointmentEpic.getFirstProvider().getDepartmentName();
            providerDepartmentId = appointmentEpic.getFirstProvider().getProviderDepartmentId();
        }
        // Takes whatever list getProviders returns, alongside the first-provider fields read
        // above.
        providers = appointmentEpic.getProviders();
        providerName = appointmentEpic.getProviderName();
        // Always "Guest" on this path; setPatientIdType is the only way shown to change it.
        patientIdType = "Guest";
        patientName = appointmentEpic.getName();
        appointmentDateTime = appointmentEpic.getAppointmentDate();
        relationshipId = appointmentEpic.getRelationshipId();
        duration = appointmentEpic.getDuration();
        visitType = appointmentEpic.getVisitType();
        multiProviderAppointment = appointmentEpic.isMultiProviderAppointment();
        appointmentCsnId = appointmentEpic.getCsnId();
        visitCategory = appointmentEpic.getVisitCategory();
        visitTypeCID = appointmentEpic.getVisitTypeCID();
    }

    /**
     * The array length 15 must equal the number of strings writeToParcel writes. Each index maps
     * back to one field, for example index 10 to visitType and index 14 to visitTypeCID.
     */
    public AppointmentInfo(Parcel in) {
        String[] strings = new String[15];
        in.readStringArray(strings);
        region = strings[0];
        appointmentID = strings[1];
        providerID = strings[2];
        providerName = strings[3];
        patientIdType = strings[4];
        patientName = strings[5];
        appointmentDateTime = strings[6];
        relationshipId = strings[7];
        duration = strings[8];
        providerDepartmentName = strings[9];
        visitType = strings[10];
        providerDepartmentId = strings[11];
        appointmentCsnId = strings[12];
        visitCategory = strings[13];
        visitTypeCID = strings[14];
        // One slot, matching the single boolean written after the strings.
        boolean[] booleans = new boolean[1];
        in.readBooleanArray(booleans);
        multiProviderAppointment = booleans[0];
        // Read last, after the strings and booleans, as writeToParcel writes it; each element is
        // rebuilt through Provider.CREATOR.
        providers = in.createTypedArrayList(Provider.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int sflags) {
        // Array position is the parcel contract: region at 0 through visitTypeCID at 14. Inserting
        // a field in the middle shifts every later index in the Parcel constructor.
        String[] strings = {region, appointmentID, providerID, providerName, patientIdType, patientName,
                appointmentDateTime, relationshipId, duration, providerDepartmentName, visitType,
                providerDepartmentId, appointmentCsnId, visitCategory, visitTypeCID};
        dest.writeStringArray(strings);
        boolean[] booleans = {multiProviderAppointment};
        dest.writeBooleanArray(booleans);
        // Written after the strings and booleans, matching the read order.
        dest.writeTypedList(providers);
    }

    /**
     * Leaves every field at its initializer, so callers fill it through the setters.
     */
    public AppointmentInfo() {
    }

    public String getAppointmentCsnId() {
        return appointmentCsnId;
    }

    public String getAppointmentDateTime() {
        return appointmentDateTime;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    public String getDuration() {
        return duration;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getPatientIDType() {
        return patientIdType;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getProviderDepartmentId() {
        return providerDepartmentId;
    }

    public String getProviderDepartmentName() {
        return providerDepartmentName;
    }

    public List<Provider> getProviders() {
        return providers;
    }

    public String getRegion() {
        return region;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public String getVisitCategory() {
        return visitCategory;
    }

    public String getVisitTypeCID() {
        return visitTypeCID;
    }

    public void setAppointmentCsnId(String appointmentCsnId) {
        this.appointmentCsnId = appointmentCsnId;
    }

    public void setAppointmentDateTime(String appointmentDateTime) {
        this.appointmentDateTime = appointmentDateTime;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    /**
     * Writes the region field despite the different name used by getRegion.
     */
    public void setAppointmentRegion(String region) {
        this.region = region;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPatientIdType(String patientIdType){
        this.patientIdType = patientIdType;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setProviderDepartmentId(String providerDepartmentId) {
        this.providerDepartmentId = providerDepartmentId;
    }

    public void setProviderDepartmentName(String providerDepartmentName) {
        this.providerDepartmentName = providerDepartmentName;
    }

    public void setProviderID(String providerID) {
        this.providerID = providerID;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setVisitCategory(String visitCategory) {
        this.visitCategory = visitCategory;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public void setVisitTypeCID(String visitTypeCID) {
        this.visitTypeCID = visitTypeCID;
    }

    /**
     * Keys differ from field names in places: region becomes appointmentRegion, patientIdType
     * becomes patientType and duration becomes appointmentDuration. patientID, visitCategory,
     * visitTypeCID and providers are left out. A null field appears as "null" inside quotes.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("\"appointmentRegion\":\"");
        stringBuilder.append(region);
        stringBuilder.append("\",");
        stringBuilder.append("\"appointmentID\":\"");
        stringBuilder.append(appointmentID);
        stringBuilder.append("\",");
        stringBuilder.append("\"providerID\":\"");
        stringBuilder.append(providerID);
        stringBuilder.append("\",");
        stringBuilder.append("\"providerDepartmentName\":\"");
        stringBuilder.append(providerDepartmentName);
        stringBuilder.append("\",");
        stringBuilder.append("\"providerName\":\"");
        stringBuilder.append(providerName);
        stringBuilder.append("\",");
        stringBuilder.append("\"patientType\":\"");
        stringBuilder.append(patientIdType);
        stringBuilder.append("\",");
        stringBuilder.append("\"patientName\":\"");
        stringBuilder.append(patientName);
        stringBuilder.append("\",");
        stringBuilder.append("\"appointmentDateTime\":\"");
        stringBuilder.append(appointmentDateTime);
        stringBuilder.append("\",");
        stringBuilder.append("\"relationshipId\":\"");
        stringBuilder.append(relationshipId);
        stringBuilder.append("\",");
        stringBuilder.append("\"appointmentDuration\":\"");
        stringBuilder.append(duration);
        stringBuilder.append("\",");
        stringBuilder.append("\"visitType\":\"");
        stringBuilder.append(visitType);
        stringBuilder.append("\",");
        // The boolean is quoted too, so it reads as the string "true" or "false" rather than a
        // JSON boolean.
        stringBuilder.append("\"multiProviderAppointment\":\"");
        stringBuilder.append(multiProviderAppointment);
        stringBuilder.append("\",");
        stringBuilder.append("\"providerDepartmentId\":\"");
        stringBuilder.append(providerDepartmentId);
        stringBuilder.append("\",");
        stringBuilder.append("\"appointmentCsnId\":\"");
        stringBuilder.append(appointmentCsnId);
        // The final entry closes its quote without a trailing comma before the closing brace.
        stringBuilder.append("\"");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; each instance goes through
     * the Parcel constructor.
     */
    public static final Creator<AppointmentInfo> CREATOR = new Creator<AppointmentInfo>() {
        @Override
        public AppointmentInfo createFromParcel(Parcel in) {
            return new AppointmentInfo(in);
        }

        @Override
        public AppointmentInfo[] newArray(int size) {
            return new AppointmentInfo[size];
        }
    };

}
