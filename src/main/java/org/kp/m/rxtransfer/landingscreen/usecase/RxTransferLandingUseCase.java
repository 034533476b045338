/*
 * Declares the landing screen's content fetch: a Single that emits a DataResult wrapping
 * RxLandingAemContent.
 */
package org.kp.m.rxtransfer.landingscreen.usecase;

import io.reactivex.Single;
import org.kp.m.rxtransfer.data.model.aem.RxLandingAemContent;
import org.kp.mobile.core.DataResult;
public interface RxTransferLandingUseCase {

    Single<DataResult<RxLandingAemContent>> fetchRxTransferAemContent();
}
