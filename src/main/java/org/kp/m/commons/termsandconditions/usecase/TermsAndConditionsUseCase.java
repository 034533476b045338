package org.kp.m.commons.termsandconditions.usecase;

import io.reactivex.z;

public interface TermsAndConditionsUseCase {

    /**
     * Loads the terms and conditions.
     */
    z fetchTermsAndConditions();
}
