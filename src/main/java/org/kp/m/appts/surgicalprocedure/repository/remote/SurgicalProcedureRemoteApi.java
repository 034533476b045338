package org.kp.m.appts.surgicalprocedure.repository.remote;

import io.reactivex.z;

public interface SurgicalProcedureRemoteApi {

    /**
     * Fetches surgical procedure content; the result type is io.reactivex.z.
     */
    z fetchAEMSurgicalProcedure();
}
