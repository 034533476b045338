package org.kp.m.settings.saveareaofcare.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.SaveAreaOfCareResponse;

/**
 * Remote side of saving an area of care.
 */
public interface SaveAreaOfCareRemoteSource {
    /**
     * Takes the selected area-of-care type as a string and returns a Single.
     */
    Single<DataResult<SaveAreaOfCareResponse>> saveSelectedAreaOfCare(String type);
}
