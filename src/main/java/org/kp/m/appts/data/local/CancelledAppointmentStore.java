package org.kp.m.appts.data.local;

public interface CancelledAppointmentStore {

    /**
     * Both the patient id and the appointment date identify the entry to delete.
     */
    void deleteCancelledAppointment(String patientId,String appointmentDate);

}
