package org.kp.m.carecompanion.usecase;

import io.reactivex.Single;
public interface CareCompanionContentUseCase {
    /**
     * Use-case entry for loading care companion content as a Single stream.
     */
    Single getAemContentForCareCompanion();
}
