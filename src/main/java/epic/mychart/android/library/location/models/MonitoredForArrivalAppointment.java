/*
 * Holds a snapshot of an appointment being watched for self-arrival: its csn, patient, arrival
 * window and display times, and either beacon identifiers or a geofence. It is built from an
 * appointment plus a patient index, or restored from the encrypted JSON string that
 * getEncryptedJson produces; toJson and readFromJson share one fixed set of keys. getPatient
 * returns a patient only when the stored org id and first user still match the current session.
 * getMonitoringPhase, isInArrivalWindow and isWithinGeofence then answer whether arrival should be
 * watched now and whether a location counts as arrived.
 */
package epic.mychart.android.library.location.models;

import android.location.Location;

import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.CryptoUtils;
import com.google.android.gms.location.Geofence;

import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism;
import epic.mychart.android.library.api.interfaces.IWPAppointment;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.geofence.GeofenceInfo;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitoredForArrivalAppointment implements IWPAppointment {
    //The CSN for the appointment.
    private String csn;
    //The org ID.
    private String orgId;
    //The identifier of the first user in the app's user context, compared against the current user before the patient is returned
    private String firstUserId;
    //The patient index for the identified patient.
    private int patientIndex;
    //The arrival window start time.
    private long arrivalWindowStartMillis;
    //The arrival window end time.
    private long arrivalWindowEndMillis;
    //The appointment start date.
    private long appointmentStartMillis;
    //The appointment display date.
    private long appointmentDisplayMillis;
    //The GeofenceInfo entity for the appointment, if the appointment is monitored by its coordinates.
    private GeofenceInfo geofence;
    //the UUID associated with the appointment's ibeacon
    private String iBeaconUuid;
    //the major value associated with the appointment's ibeacon
    private String iBeaconMajor;
    //the minor value associated with the appointment's ibeacon
    private String iBeaconMinor;
    //whether this is a snoozed appointment
    private boolean snoozed = false;

    /**
     * Marker stored in the beacon fields, and in the csn, when the appointment has no such value.
     */
    private static final String MONITORED_ARRIVAL_APPT_NOT_AVAILABLE = "";
    /**
     * Minutes taken off the arrival or scheduled time to form a window start when the appointment
     * has none; for example, a 10:00 appointment with no earlier arrival time gives 9:30.
     */
    private static final int INVALID_ARRIVAL_MINUTES = 30;

    public MonitoredForArrivalAppointment(Appointment arrivalAppt, int patientIndex) {
        // A null appointment leaves every field at its default, so the window stays 0 and
        // getMonitoringPhase reports NOT_ELIGIBLE_FOR_MONITORING.
        if (arrivalAppt == null) {
            return;
        }

        // Beacons take precedence when the appointment is arrival-eligible and its department has
        // a beacon UUID. The geofence is cleared so that only one mechanism is set.
        if (LocationUtil.isArrivalEligible(arrivalAppt) && !TextHelper.isEmpty(arrivalAppt.getDepartment().getIBeaconUuid())) {
            setIBeaconUuid(arrivalAppt.getDepartment().getIBeaconUuid());
            setIBeaconMajor(arrivalAppt.getDepartment().getIBeaconMajor());
            setIBeaconMinor(arrivalAppt.getDepartment().getIBeaconMinor());
            setGeofence((GeofenceInfo)null);
        } else if (LocationUtil.hasCoordinates(arrivalAppt)) {
            setIBeaconUuid(MONITORED_ARRIVAL_APPT_NOT_AVAILABLE);
            setIBeaconMajor(MONITORED_ARRIVAL_APPT_NOT_AVAILABLE);
            setIBeaconMinor(MONITORED_ARRIVAL_APPT_NOT_AVAILABLE);
            setGeofence( new GeofenceInfo(arrivalAppt.getLatLng(), arrivalAppt.getVideoVisitPriority()));
        }
        else if (!arrivalAppt.isUserInitiatedArrivalAllowed()) {
            return;
        }
        String orgId = AppointmentArrivalMonitoringManager.getOrgId();
        // Null when the session has no context, no user list or a null first user. The value is
        // stored so getPatient can later check that the same user is signed in.
        String firstUserId = SessionManager.get().getContext() != null && SessionManager.get()
                .getContext()
                .getUsers() != null && SessionManager.get().getContext().getUsers().get(0) != null ? ((User2) SessionManager.get().getContext().getUsers().get(0)).getIdentifier() : null;

        String csn = arrivalAppt.getCsn() != null ? arrivalAppt.getCsn() : MONITORED_ARRIVAL_APPT_NOT_AVAILABLE;
        setOrgId(orgId);
        setFirstUserId(firstUserId);
        setPatientIndex(patientIndex);
        setCsn(csn);
        // Window bounds and display time all come from the static helpers below, which supply
        // fallbacks when the appointment lacks explicit values.
        setArrivalWindowStartMillis(getArrivalStartMillis(arrivalAppt));
        setArrivalWindowEndMillis(getArrivalEndMillis(arrivalAppt));
        setAppointmentStartMillis(getScheduledStartMillis(arrivalAppt));
        setAppointmentDisplayMillis(getDisplayMillis(arrivalAppt));
    }

    /**
     * Restores from the output of getEncryptedJson. A failed decrypt or parse is swallowed and
     * leaves every field at its default.
     */
    public MonitoredForArrivalAppointment(String encryptedJson) {
        try {
            String json = CryptoUtils.decrypt(encryptedJson);
            JSONObject jsonObject = new JSONObject(json);
            readFromJson(jsonObject);
        } catch (Exception ignored) {

        }

    }

    /**
     * A key that is missing or JSON null falls back: strings to empty, patient index to -1, times
     * to 0, geofence to null and snoozed to false. Any other failure stops reading at that key,
     * keeping the fields already read and leaving the rest at their defaults.
     */
    private void readFromJson(JSONObject json) {
        try {
            // Keys must match toJson exactly; renaming one makes previously saved strings restore
            // that field with its fallback.
            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.orgId")) {
                this.setOrgId("");
            } else {
                this.setOrgId(json.getString("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.orgId"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.csn")) {
                this.setCsn("");
            } else {
                this.setCsn(json.getString("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.csn"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.firstUserID")) {
                this.setFirstUserId("");
            } else {
                this.setFirstUserId(json.getString("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.firstUserID"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.patientIndex")) {
                this.setPatientIndex(-1);
            } else {
                this.setPatientIndex(json.getInt("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.patientIndex"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.arrivalWindowStartMillis")) {
                this.setArrivalWindowStartMillis(0L);
            } else {
                this.setArrivalWindowStartMillis(json.getLong("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.arrivalWindowStartMillis"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.arrivalWindowEndMillis")) {
                this.setArrivalWindowEndMillis(0L);
            } else {
                this.setArrivalWindowEndMillis(json.getLong("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.arrivalWindowEndMillis"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.appointmentStartDateMillis")) {
                this.setAppointmentStartMillis(0L);
            } else {
                this.setAppointmentStartMillis(json.getLong("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.appointmentStartDateMillis"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.appointmentDisplayDateMillis")) {
                this.setAppointmentDisplayMillis(0L);
            } else {
                this.setAppointmentDisplayMillis(json.getLong("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.appointmentDisplayDateMillis"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.geofence")) {
                this.setGeofence((GeofenceInfo)null);
            } else {
                this.setGeofence(new GeofenceInfo(json.getJSONObject("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.geofence")));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconUUID")) {
                this.setIBeaconUuid("");
            } else {
                this.setIBeaconUuid(json.getString("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconUUID"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconMajorValue")) {
                this.setIBeaconMajor("");
            } else {
                this.setIBeaconMajor(json.getString("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconMajorValue"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconMinorValue")) {
                this.setIBeaconMinor("");
            } else {
                this.setIBeaconMinor(json.getString("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconMinorValue"));
            }

            if (json.isNull("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.isSnoozedAppt")) {
                this.setSnoozed(false);
            } else {
                this.setSnoozed(json.getBoolean("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.isSnoozedAppt"));
            }
        } catch (Exception ignored) {
            ;
        }

    }

    /**
     * Builds the JSON that readFromJson reads, using the same keys.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.csn", this.getCsn());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.orgId", this.getOrgId());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.firstUserID", this.getFirstUserId());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.patientIndex", this.getPatientIndex());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.arrivalWindowStartMillis", this.getArrivalWindowStartMillis());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.arrivalWindowEndMillis", this.getArrivalWindowEndMillis());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.appointmentStartDateMillis", this.getAppointmentStartMillis());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.appointmentDisplayDateMillis", this.getAppointmentDisplayMillis());
            // Putting a null value removes the key in the platform's JSONObject. A missing
            // geofence, or one whose own toJson throws, is therefore absent and reads back as
            // null.
            if (this.getGeofence() == null) {
                json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.geofence", (Object)null);
            } else {
                try {
                    json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.geofence", this.getGeofence().toJson());
                } catch (JSONException geofenceException) {
                    json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.geofence", (Object)null);
                }
            }

            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconUUID", this.getIBeaconUuid());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconMajorValue", this.getIBeaconMajor());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.iBeaconMinorValue", this.getIBeaconMinor());
            json.put("epic.mychart.android.library.location.models.MonitoredForArrivalAppointment.isSnoozedAppt", this.isSnoozed());
            return json;
        } catch (JSONException e) {
            // Any other JSON failure yields null, which getEncryptedJson turns into an empty
            // string.
            return null;
        }

    }

    /**
     * The result is what the String constructor and the CheckInData parcel expect.
     */
    public String getEncryptedJson() {
        JSONObject json = this.toJson();
        return json != null ? CryptoUtils.encrypt(json.toString(), CryptoUtils.EMPTY_BYTES) : "";
    }

    @Override
    public String getCsn() {
        return this.csn;
    }

    public void setCsn(String csn) {
        this.csn = csn;
    }

    /**
     * Encrypted form of the org id, used as the geofence request id in buildGeofence.
     */
    public String getEncryptedOrgId() {
        return CryptoUtils.encrypt(this.getOrgId(), CryptoUtils.EMPTY_BYTES);
    }

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getFirstUserId() {
        return this.firstUserId;
    }

    public void setFirstUserId(String firstUserId) {
        this.firstUserId = firstUserId;
    }

    public int getPatientIndex() {
        return this.patientIndex;
    }

    public void setPatientIndex(int patientIndex) {
        this.patientIndex = patientIndex;
    }

    @Override
    public PatientAccess getPatient() {
        // Re-reads the current session's first user in the same way as the constructor. The
        // patient is returned only when the stored org id matches the current server, and the
        // stored user id equals the current one ignoring case; otherwise the result is null.
        String firstUserId = SessionManager.get().getContext() != null && SessionManager.get()
                .getContext()
                .getUsers() != null && SessionManager.get().getContext().getUsers().get(0) != null ? ((User2) SessionManager.get().getContext().getUsers().get(0)).getIdentifier() : null;
        boolean orgMatch = !TextHelper.isEmpty(this.getOrgId()) && WebServer.isOrgIdMatch(this.getOrgId());
        boolean firstUserIdMatch = !TextHelper.isEmpty(firstUserId) && !TextHelper.isEmpty(this.getFirstUserId()) && firstUserId.equalsIgnoreCase(this.getFirstUserId());
        return orgMatch && firstUserIdMatch ? SessionUtil.getPatientAccess(this.getPatientIndex()) : null;
    }

    public long getArrivalWindowStartMillis() {
        return this.arrivalWindowStartMillis;
    }

    public void setArrivalWindowStartMillis(long arrivalWindowStartMillis) {
        this.arrivalWindowStartMillis = arrivalWindowStartMillis;
    }

    public long getArrivalWindowEndMillis() {
        return this.arrivalWindowEndMillis;
    }

    public void setArrivalWindowEndMillis(long arrivalWindowEndMillis) {
        this.arrivalWindowEndMillis = arrivalWindowEndMillis;
    }

    public long getAppointmentStartMillis() {
        return this.appointmentStartMillis;
    }

    public void setAppointmentStartMillis(long appointmentStartMillis) {
        this.appointmentStartMillis = appointmentStartMillis;
    }

    public long getAppointmentDisplayMillis() {
        return this.appointmentDisplayMillis;
    }

    public void setAppointmentDisplayMillis(long appointmentDisplayMillis) {
        this.appointmentDisplayMillis = appointmentDisplayMillis;
    }

    public GeofenceInfo getGeofence() {
        return this.geofence;
    }

    public void setGeofence(GeofenceInfo geofence) {
        this.geofence = geofence;
    }

    public String getIBeaconUuid() {
        return this.iBeaconUuid;
    }

    public void setIBeaconUuid(String uuid) {
        this.iBeaconUuid = uuid;
    }

    public String getIBeaconMajor() {
        return this.iBeaconMajor;
    }

    public void setIBeaconMajor(String major) {
        this.iBeaconMajor = major;
    }

    public String getIBeaconMinor() {
        return this.iBeaconMinor;
    }

    public void setIBeaconMinor(String minor) {
        this.iBeaconMinor = minor;
    }

    public boolean isSnoozed() {
        return this.snoozed;
    }

    public void setSnoozed(boolean snoozed) {
        this.snoozed = snoozed;
    }

    public MonitoringPhase getMonitoringPhase() {
        // Both bounds must be set. For a 9:30 to 10:00 window: at 9:00 the phase is ALARM_MANAGER,
        // at 9:30 or 9:45 it is ARRIVAL_WINDOW, and from 10:00 on it is
        // NOT_ELIGIBLE_FOR_MONITORING.
        if (this.getArrivalWindowStartMillis() != 0L && this.getArrivalWindowEndMillis() != 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < this.getArrivalWindowStartMillis()) {
                return MonitoringPhase.ALARM_MANAGER;
            } else {
                return currentTimeMillis < this.getArrivalWindowEndMillis() ? MonitoringPhase.ARRIVAL_WINDOW : MonitoringPhase.NOT_ELIGIBLE_FOR_MONITORING;
            }
        } else {
            return MonitoringPhase.NOT_ELIGIBLE_FOR_MONITORING;
        }
    }

    public boolean isInArrivalWindow() {
        Date currentTime = Calendar.getInstance().getTime();
        // Both bounds are exclusive here, so exactly at the window start this returns false while
        // getMonitoringPhase already reports ARRIVAL_WINDOW.
        return this.getArrivalWindowStartMillis() != 0L && this.getArrivalWindowEndMillis() != 0L && currentTime.after(new Date(this.getArrivalWindowStartMillis())) && currentTime.before(new Date(this.getArrivalWindowEndMillis()));
    }

    public static Date getArrivalStartDate(Appointment appointment) {
        // Derives the date from getDisplayMillis, which is the arrival time for a video visit
        // ready to join and otherwise the scheduled start. A value of 0 gives null.
        return getDisplayMillis(appointment) == 0L ? null : new Date(getDisplayMillis(appointment));
    }

    private static long getArrivalStartMillis(Appointment appointment) {
        Date arrivalWindow = appointment.getArrivalWindowStart();
        if (arrivalWindow != null) {
            return arrivalWindow.getTime();
        } else {
            Calendar calendar = Calendar.getInstance();
            // The arrival time is used only when it is earlier than the scheduled start; for
            // example, arrival 9:45 for a 10:00 appointment gives a 9:15 window start.
            if (appointment.getArrivalDateTime() != null && appointment.getArrivalDateTime().before(appointment.getDate())) {
                calendar.setTime(appointment.getArrivalDateTime());
            } else {
                calendar.setTime(appointment.getDate());
            }

            calendar.add(Calendar.MINUTE, -INVALID_ARRIVAL_MINUTES);
            return calendar.getTime().getTime();
        }
    }

    private static long getArrivalEndMillis(Appointment appointment) {
        Date arrivalWindow = appointment.getArrivalWindowEnd();
        // Without an explicit end, the window closes at the scheduled start.
        return arrivalWindow != null ? arrivalWindow.getTime() : appointment.getDate().getTime();
    }

    private static long getScheduledStartMillis(Appointment appointment) {
        return appointment.getDate().getTime();
    }

    private static long getDisplayMillis(Appointment appointment) {
        // Expects an arrival time to be present whenever the appointment is ready for video join.
        return appointment.isReadyForVideoJoin() ? appointment.getArrivalDateTime().getTime() : getScheduledStartMillis(appointment);
    }

    @Override
    public Date getAppointmentStartTime() {
        // Each Date getter maps a stored 0, which is both the default and the readFromJson
        // fallback, to null.
        return this.getAppointmentStartMillis() == 0L ? null : new Date(this.getAppointmentStartMillis());
    }

    @Override
    public Date getArrivalWindowStartTime() {
        return this.getArrivalWindowStartMillis() == 0L ? null : new Date(this.getArrivalWindowStartMillis());
    }

    @Override
    public Date getArrivalWindowEndTime() {
        return this.getArrivalWindowEndMillis() == 0L ? null : new Date(this.getArrivalWindowEndMillis());
    }

    @Override
    public Date getDisplayTime() {
        return this.getAppointmentDisplayMillis() == 0L ? null : new Date(this.getAppointmentDisplayMillis());
    }

    public boolean isWithinGeofence(Location currentLocation) {
        // Returns false for a null location or when there are no monitored coordinates. Otherwise
        // the distance between the geofence centre and the location must be strictly less than the
        // radius, so a distance equal to the radius does not count.
        if (currentLocation == null) {
            return false;
        } else if (!LocationUtil.hasMonitoredCoordinates(this)) {
            return false;
        } else {
            float[] distanceResult = new float[1];
            Location.distanceBetween(this.getGeofence().getLatitude(), this.getGeofence().getLongitude(), currentLocation.getLatitude(), currentLocation.getLongitude(), distanceResult);
            return distanceResult[0] < this.getGeofence().getRadius();
        }
    }

    @Override
    public WPAPIAppointmentSelfArrivalMechanism getSelfArrivalMechanism() {
        // Yields only BLUETOOTH_BEACONS or GEOLOCATION, depending on whether LocationUtil reports
        // an address name for this appointment; USER_INITIATED never comes from here.
        return LocationUtil.hasAddressName(this) ? WPAPIAppointmentSelfArrivalMechanism.BLUETOOTH_BEACONS : WPAPIAppointmentSelfArrivalMechanism.GEOLOCATION;
    }

    public Geofence buildGeofence() {
        // Dereferences the geofence, so call this only when one is set, which happens through the
        // coordinates path or a restored geofence.
        return this.getGeofence().getGeofenceBuilder().setRequestId(this.getEncryptedOrgId()).build();
    }

    public enum MonitoringPhase {
        NOT_ELIGIBLE_FOR_MONITORING, // The appointment is in a state in which it is not eligible for monitoring
        ALARM_MANAGER, // The arrival window has not started yet
        ARRIVAL_WINDOW, // The current time is within the arrival window
    }
}
