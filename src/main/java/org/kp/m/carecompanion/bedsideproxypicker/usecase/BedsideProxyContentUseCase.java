/*
 * Contract for a use case that emits one BedsideModel through an RxJava Single.
 */
package org.kp.m.carecompanion.bedsideproxypicker.usecase;

import io.reactivex.Single;
public interface BedsideProxyContentUseCase {
    Single<BedsideModel> getBedsideProxyAndAemContent();
}
