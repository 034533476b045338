/*
 * Read-only view of an appointment handed to arrival listeners, carrying its patient, its times
 * and the mechanism that notices arrival.
 */
package epic.mychart.android.library.api.interfaces;

import androidx.annotation.Nullable;

import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism;

import java.util.Date;

/**
 * An appointment watched for the patient's arrival.
 */
public interface IWPAppointment
{
    String getCsn();

    IWPPatient getPatient();

    Date getAppointmentStartTime();

    /**
     * May be null, as may the window end.
     */
    @Nullable
    Date getArrivalWindowStartTime();

    @Nullable
    Date getArrivalWindowEndTime();

    Date getDisplayTime();

    WPAPIAppointmentSelfArrivalMechanism getSelfArrivalMechanism();
}
