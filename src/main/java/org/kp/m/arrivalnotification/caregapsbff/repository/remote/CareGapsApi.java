package org.kp.m.arrivalnotification.caregapsbff.repository.remote;

import io.reactivex.Single;
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.responsemodels.VerifyCareGapsResponse;
public interface CareGapsApi {

     /**
      * facilityId is a primitive int, so callers cannot pass null for it.
      */
     Single<VerifyCareGapsResponse> verifyCareGapPresent(String guid, String region, int facilityId);
}
