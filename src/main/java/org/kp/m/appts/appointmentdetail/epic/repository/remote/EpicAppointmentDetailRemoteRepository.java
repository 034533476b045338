package org.kp.m.appts.appointmentdetail.epic.repository.remote;

import io.reactivex.Single;
/**
 * Remote repository interface for fetching encrypted csn id
 */

public interface EpicAppointmentDetailRemoteRepository {
    /**
     * Looks up the encrypted CSN id for an account number and MRN.
     */
    Single<org.kp.mobile.core.DataResult<org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.EncryptedCsnIdResponse>> getEncryptedCsnId(String csnId, String relationshipId);
}
