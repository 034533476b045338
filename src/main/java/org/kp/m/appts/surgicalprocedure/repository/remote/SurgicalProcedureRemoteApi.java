package org.kp.m.appts.surgicalprocedure.repository.remote;

import io.reactivex.Single;
public interface SurgicalProcedureRemoteApi {

    /**
     * Fetches surgical procedure content; the result type is io.reactivex.Single.
     */
    Single fetchAEMSurgicalProcedure();
}
