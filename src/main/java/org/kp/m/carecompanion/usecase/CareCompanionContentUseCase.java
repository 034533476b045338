package org.kp.m.carecompanion.usecase;

import io.reactivex.z;

public interface CareCompanionContentUseCase {
    /**
     * Use-case entry for loading care companion content as a z stream.
     */
    z getAemContentForCareCompanion();
}
