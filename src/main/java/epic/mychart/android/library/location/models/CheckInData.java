/*
 * Carries the details of one arrival check-in between components as a Parcelable: the appointment
 * csn, date and patient, the arrival-mechanism flags and an optional monitored appointment. The
 * parcel layout is fixed: the csn, the serialised date, the patient, a four-element boolean array,
 * then the monitored appointment as an encrypted JSON string. The two derived getters resolve
 * which arrival mechanism applies, and whether geolocation can really be used.
 */
package epic.mychart.android.library.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.Date;

public class CheckInData implements Parcelable {

    private String csn;
    private boolean autoArrival;
    private Date appointmentDate;
    private PatientAccess patient;
    private boolean bluetoothBeacons;
    private boolean geolocation;
    private boolean userInitiated;
    @Nullable
    private MonitoredForArrivalAppointment monitoredAppointment;

    /**
     * The parameter order puts userInitiated before geolocation, unlike the field order and the
     * parcel array, so positional arguments must follow this signature.
     */
    public CheckInData(String csn, boolean autoArrival, Date appointmentDate, PatientAccess patient, boolean bluetoothBeacons, boolean userInitiated, boolean geolocation, @Nullable MonitoredForArrivalAppointment monitoredAppointment) {
        this.csn = csn;
        this.autoArrival = autoArrival;
        this.appointmentDate = appointmentDate;
        this.patient = patient;
        this.bluetoothBeacons = bluetoothBeacons;
        this.userInitiated = userInitiated;
        this.geolocation = geolocation;
        this.monitoredAppointment = monitoredAppointment;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Array indices 0 to 3 map to
     * beacons, geolocation, user-initiated and auto-arrival, so changing either side alone
     * scrambles the flags.
     */
    private CheckInData(Parcel in) {
        this.csn = in.readString();
        this.appointmentDate = (Date) in.readSerializable();
        this.patient = in.readParcelable(PatientAccess.class.getClassLoader());
        boolean[] array = new boolean[4];
        in.readBooleanArray(array);
        this.bluetoothBeacons = array[0];
        this.geolocation = array[1];
        this.userInitiated = array[2];
        this.autoArrival = array[3];
        String encryptedJson = in.readString();
        // A null or blank string means no monitored appointment was written, which is what
        // writeToParcel emits when there is none.
        if(!StringUtils2.isNullOrWhiteSpace(encryptedJson)){
            this.monitoredAppointment = new MonitoredForArrivalAppointment(encryptedJson);
        } else{
            this.monitoredAppointment = null;
        }
    }

    /**
     * Leaves every field at its default, so the getters return null or false.
     */
    public CheckInData() {}

    public static final Creator<CheckInData> CREATOR = new Creator<CheckInData>() {
        @Override
        public CheckInData createFromParcel(Parcel in) {
            return new CheckInData(in);
        }

        @Override
        public CheckInData[] newArray(int size) {
            return new CheckInData[size];
        }
    };

    @Nullable
    public MonitoredForArrivalAppointment getMonitoredAppointment(){
        return this.monitoredAppointment;
    }

    public String getCsn() {
        return csn;
    }

    public Date getAppointmentDate() {
        return appointmentDate;
    }

    public PatientAccess getPatient() {
        return patient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Checks beacons first, then user-initiated, and falls back to GEOLOCATION even when the
     * geolocation flag is false. For example, beacons and user-initiated both true gives
     * BLUETOOTH_BEACONS.
     */
    public WPAPIAppointmentSelfArrivalMechanism getSelfArrivalMechanism(){
        if(this.isBluetoothBeacons())
            return WPAPIAppointmentSelfArrivalMechanism.BLUETOOTH_BEACONS;
        else if(this.isUserInitiated())
            return WPAPIAppointmentSelfArrivalMechanism.USER_INITIATED;

        else return WPAPIAppointmentSelfArrivalMechanism.GEOLOCATION;
    }

    public boolean isBluetoothBeacons(){ return this.bluetoothBeacons; }

    public boolean isUserInitiated(){ return this.userInitiated; }

    /**
     * The geolocation flag counts only when a monitored appointment with a non-empty org id and
     * first user id backs it; otherwise a true flag is reported as false.
     */
    public boolean isGeolocationEnabled() {
        if(this.geolocation) {
            MonitoredForArrivalAppointment appt = this.getMonitoredAppointment();
            if( appt == null || TextHelper.isEmpty(appt.getOrgId()) || TextHelper.isEmpty(appt.getFirstUserId()))
                return false;
        }
        return this.geolocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.csn);
        parcel.writeSerializable(this.appointmentDate);
        parcel.writeParcelable(this.patient, i);
        parcel.writeBooleanArray(new boolean[] { this.bluetoothBeacons, this.geolocation, this.userInitiated, this.autoArrival });
        // A string is always written in this slot, so the reader can always consume one.
        if (this.monitoredAppointment != null) {
            parcel.writeString(this.monitoredAppointment.getEncryptedJson());
        } else {
            parcel.writeString("");
        }
    }
}
