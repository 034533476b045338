/*
 * Empty callback interface for the bill-pay package that declares no methods.
 */
package org.kp.m.billpay;

public interface BillPayCallbacks {
}
