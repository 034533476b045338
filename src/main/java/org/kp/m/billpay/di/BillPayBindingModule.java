/*
 * Declares no members, so it adds no bindings or behavior of its own.
 */
package org.kp.m.billpay.di;

public abstract class BillPayBindingModule {

}
