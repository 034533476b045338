package org.kp.m.settings.saveareaofcare.repository.remote;

import io.reactivex.Single;
/**
 * Remote side of saving an area of care.
 */
public interface SaveAreaOfCareRemoteSource {
    /**
     * Takes the selected area-of-care type as a string and returns a z.
     */
    Single saveSelectedAreaOfCare(String type);
}
