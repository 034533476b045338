/*
 * Looks up the transfer component from the hosting activity, so fragments can inject themselves
 * without holding a component reference.
 */
package org.kp.m.rxtransfer.di;

import androidx.fragment.app.FragmentActivity;

public abstract class RxTransferComponentLocator {
    public static final RxTransferComponent provideRxTransferComponent(FragmentActivity fragmentActivity) {
        // The activity must implement RxTransferComponentOwner; any other activity leads to an
        // IllegalStateException, and a null argument also fails the instanceof test and throws.
        if (fragmentActivity instanceof RxTransferComponentOwner) {
            return ((RxTransferComponentOwner) fragmentActivity).getRxTransferComponent();
        } else {
            throw new IllegalStateException("The fragmentActivity you have passed does not implement RxTransferComponent");

        }
    }
}
