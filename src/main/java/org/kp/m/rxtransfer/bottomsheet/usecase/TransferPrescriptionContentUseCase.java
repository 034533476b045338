/*
 * Declares one method that returns an untyped RxJava Single, leaving the emitted type open.
 */
package org.kp.m.rxtransfer.bottomsheet.usecase;

import io.reactivex.Single;
public interface TransferPrescriptionContentUseCase {
    Single getTransferPrescriptionToKPAemContent();
}
