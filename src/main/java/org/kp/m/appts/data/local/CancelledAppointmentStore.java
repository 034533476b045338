package org.kp.m.appts.data.local;

public interface CancelledAppointmentStore {

    /**
     * Both the contact id and the relationship id identify the entry to delete.
     */
    void deleteCancelledAppointment(String contactId,String relationId);

}
