/*
 * Implemented by activities that expose a transfer component to their fragments.
 */
package org.kp.m.rxtransfer.di;

public interface RxTransferComponentOwner {
    RxTransferComponent getRxTransferComponent();
}
