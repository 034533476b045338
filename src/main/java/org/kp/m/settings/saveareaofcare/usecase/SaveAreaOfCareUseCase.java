package org.kp.m.settings.saveareaofcare.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.SaveAreaOfCareResponse;

/**
 * Use-case layer for saving the selected area of care.
 */
public interface SaveAreaOfCareUseCase {
    /**
     * Takes the selected type as a string and returns a Single.
     */
    Single<DataResult<SaveAreaOfCareResponse>> saveSelectedAreaOfCare(String type);
}
