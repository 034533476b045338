/*
 * Fetches the BillPayComponent from an activity that implements BillPayComponentProvider and fails
 * fast for any other activity.
 */
package org.kp.m.billpay.di;

import androidx.fragment.app.FragmentActivity;

public abstract class BillPayComponents {

    public final static BillPayComponent provideBillPayComponent(FragmentActivity fragmentActivity) {
        // A null activity also fails this instanceof check, so it reaches the
        // IllegalStateException rather than a NullPointerException.
        if (fragmentActivity instanceof BillPayComponentProvider) {
            return ((BillPayComponentProvider) fragmentActivity).getBillPayComponent();
        } else {
            throw new IllegalStateException("The fragmentActivity you have passed does not implement BillPayComponentProvider");
        }
    }

}
