package org.kp.m.arrivalnotification.caregapsbff.repository.remote;

import io.reactivex.Single;
public interface CareGapsApi {

     /**
      * caregapId is a primitive int, so callers cannot pass null for it.
      */
     Single verifyCareGapPresent(String authorization, String coreSessionId, int caregapId);
}
