package org.kp.m.arrivalnotification.caregapsbff.repository.remote;

import io.reactivex.z;

public interface CareGapsApi {

     /**
      * caregapId is a primitive int, so callers cannot pass null for it.
      */
     z verifyCareGapPresent(String authorization, String coreSessionId, int caregapId);
}
