package org.kp.m.rxtransfer.landingscreen.usecase;

import io.reactivex.z;

/**
 * Contract for the landing screen; its one method loads the landing content.
 */
public interface RxTransferLandingUseCase {

    z fetchRxTransferAemContent();
}
