package org.kp.m.appts.appointmentdetail.epic.repository.remote;

import io.reactivex.z;

/**
 * Remote repository interface for fetching encrypted csn id
 */

public interface EpicAppointmentDetailRemoteRepository {
    /**
     * Looks up the encrypted CSN id for an account number and MRN.
     */
    z getEncryptedCsnId(String acctNumber, String mrn);
}
