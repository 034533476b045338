package org.kp.m.rxtransfer.landingscreen.usecase;

import io.reactivex.Single;
/**
 * Contract for the landing screen; its one method loads the landing content.
 */
public interface RxTransferLandingUseCase {

    Single fetchRxTransferAemContent();
}
