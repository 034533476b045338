package org.kp.m.settings.saveareaofcare.usecase;

import io.reactivex.Single;
/**
 * Use-case layer for saving the selected area of care.
 */
public interface SaveAreaOfCareUseCase {
    /**
     * Takes the selected type as a string and returns a z.
     */
    Single saveSelectedAreaOfCare(String type);
}
