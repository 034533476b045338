/*
 * Declares two entitlement checks and autoSelectPharmacy, a Completable that signals only
 * completion or error.
 */
package org.kp.m.rxtransfer.rxtransfersteps.usecase;

public interface RxTransferStepsUseCase {
    boolean autoSelectPharmacyEntitled();

    boolean inventoryPharmacyLocatorEntitled();

    io.reactivex.Completable autoSelectPharmacy();
}
