/*
 * Callback that lets a caller enable or disable a payment button.
 */
package org.kp.m.pharmacy;

public interface PaymentButtonListener {
    void setPaymentButtonStatus(boolean isEnabled);
}
