/*
 * Fetches the terms and conditions as a Single that emits a DataResult wrapping the
 * TermsAndConditions response.
 */
package org.kp.m.commons.termsandconditions.usecase;

import io.reactivex.Single;
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.TermsAndConditions;
import org.kp.mobile.core.DataResult;
public interface TermsAndConditionsUseCase {

    Single<DataResult<TermsAndConditions>> fetchTermsAndConditions();
}
