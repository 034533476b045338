/*
 * Declares one remote call that returns the member benefit indicator asynchronously, as an RxJava
 * Single of a DataResult.
 */
package org.kp.m.pharmacy.cart.repository.remote;

import io.reactivex.Single;
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse;
import org.kp.mobile.core.DataResult;
public interface CartMemberBenefitRemoteSource {
    Single<DataResult<BenefitIndicatorResponse>> requestMemberBenefitIndicator();
}
