/*
 * Gson fills the fields from the server's names and the getters return them as read, with a few
 * derived values: getStatus turns the numeric eCheck-In code into an enum, getTimeZone builds a
 * TimeZone from the zone id, isEVisit tests whether an e-visit object is present, and
 * getComponentCount allows a null list. isSameTask identifies visits by CSN alone, ignoring every
 * other field.
 */
package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * An upcoming visit as the to-do list shows it: its title (or its component visits' titles),
 * when and in which zone it is, its instructions, whether it is an e-visit or on-demand visit,
 * and where its eCheck-In stands.
 */
public class Appointment2 implements ToDoItem {

    /** Where the visit's eCheck-In stands. */
    public enum AppointmentStatus {
        NOT_STARTED,
        IN_PROGRESS,
        COMPLETED
    }

    /** The organization the visit is at. */
    public static class Details {
        /**
         * The id inside the visit's Organization object.
         */
        @SerializedName("OrganizationID")
        private String identifier;

        public String getIdentifier() {
            return identifier;
        }
    }

    @SerializedName("CSN")
    private String appointmentId;
    @SerializedName("Title")
    private String title;
    @SerializedName("DisplayText")
    private String displayText;
    @SerializedName("Organization")
    private Details details;
    /**
     * Kept as the raw id string; getEcheckinData returns it unchanged.
     */
    @SerializedName("ECheckInOrganizationID")
    private String echeckinData;
    /**
     * Raw number from the server; read only through getStatus.
     */
    @SerializedName("ECheckInStatus")
    private int echeckinStatus;
    /**
     * Starts empty for a new object, but a JSON null sets it to null: getComponentCount then gives
     * 0, while getComponents returns the null.
     */
    @SerializedName("ComponentAppointments")
    private ArrayList<Appointment2> components = new ArrayList<>();
    @SerializedName("Instructions")
    private Instructions instructions;
    @SerializedName("DefaultInstructions")
    private Instructions defaultInstructions;
    /**
     * Its presence alone is what makes isEVisit true.
     */
    @SerializedName("EVisit")
    private EVisit eVisit;
    @SerializedName("IsOnDemand")
    private boolean onDemand;
    @SerializedName("StartDate")
    private Date startDate;
    @SerializedName("ScheduledDate")
    private Date scheduledDate;
    /**
     * Both dates are kept; nothing in this class picks between them by this flag.
     */
    @SerializedName("UseScheduledDate")
    private boolean usingScheduledDate;
    @SerializedName("TimeZoneID")
    private String timeZoneId;
    @SerializedName("UseDeviceTimeZone")
    private boolean usingDeviceTimeZone;
    @SerializedName("IsTimeTBD")
    private boolean timeTbd;
    @SerializedName("IsTimeHidden")
    private boolean timeHidden;
    @SerializedName("ShowArrivalTime")
    private boolean showArrivalTime;
    @SerializedName("ShowJoinTime")
    private boolean showJoinTime;
    @SerializedName("HasQuestionnaires")
    private boolean hasQuestionnaires;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayText() {
        return displayText;
    }

    public Details getDetails() {
        return details;
    }

    public String getEcheckinData() {
        return echeckinData;
    }

    /** NOT_STARTED (0), IN_PROGRESS (1) or COMPLETED (2); NOT_STARTED for any other number. */
    public AppointmentStatus getStatus() {
        // A missing ECheckInStatus stays 0 by int default and so reads as NOT_STARTED; for example
        // 2 gives COMPLETED and 7 gives NOT_STARTED.
        switch (echeckinStatus) {
            case 1:
                return AppointmentStatus.IN_PROGRESS;
            case 2:
                return AppointmentStatus.COMPLETED;
            default:
                return AppointmentStatus.NOT_STARTED;
        }
    }

    public int getComponentCount() {
        return components == null ? 0 : components.size();
    }

    public ArrayList<Appointment2> getComponents() {
        return components;
    }

    public Instructions getInstructions() {
        return instructions;
    }

    public Instructions getDefaultInstructions() {
        return defaultInstructions;
    }

    public boolean isEVisit() {
        return eVisit != null;
    }

    public EVisit getEVisit() {
        return eVisit;
    }

    public boolean isOnDemand() {
        return onDemand;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getScheduledDate() {
        return scheduledDate;
    }

    public boolean isUsingScheduledDate() {
        return usingScheduledDate;
    }

    /** The visit's zone; null when the server gives none. */
    public TimeZone getTimeZone() {
        // TimeZone.getTimeZone falls back to GMT for an id it does not know, so an unknown zone id
        // gives GMT rather than null.
        return timeZoneId == null ? null : TimeZone.getTimeZone(timeZoneId);
    }

    public boolean isUsingDeviceTimeZone() {
        return usingDeviceTimeZone;
    }

    public boolean isTimeTbd() {
        return timeTbd;
    }

    public boolean isTimeHidden() {
        return timeHidden;
    }

    public boolean showArrivalTime() {
        return showArrivalTime;
    }

    public boolean showJoinTime() {
        return showJoinTime;
    }

    public boolean hasQuestionnaires() {
        return hasQuestionnaires;
    }

    /** The same visit: same CSN. */
    @Override
    public boolean isSameTask(ToDoItem other) {
        // A null CSN never matches, not even the same object; instanceof also accepts subclasses
        // of Appointment2.
        return other instanceof Appointment2 && appointmentId != null
                && appointmentId.equals(((Appointment2) other).appointmentId);
    }
}
