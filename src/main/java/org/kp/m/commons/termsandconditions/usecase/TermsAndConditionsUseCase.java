package org.kp.m.commons.termsandconditions.usecase;

import io.reactivex.Single;
public interface TermsAndConditionsUseCase {

    /**
     * Loads the terms and conditions.
     */
    Single fetchTermsAndConditions();
}
