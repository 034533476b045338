/*
 * Hands out the PaymentHistoryLocalStore built by the held BillPayModule2's no-argument method,
 * and throws a NullPointerException if that method returns null.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.billpay.repository.local.PaymentHistoryLocalStore;

public final class PaymentHistoryLocalRepositoryFactory implements Factory<PaymentHistoryLocalStore> {
  public final BillPayModule2 module;

  public PaymentHistoryLocalRepositoryFactory(BillPayModule2 module) {
    this.module = module;
  }

  @Override
  public PaymentHistoryLocalStore get() {
    // No instance is kept here. Each get() asks the module again, so whether callers share one
    // store is up to the module.
    return providesPaymentHistoryLocalRepository(module);
  }

  public static PaymentHistoryLocalRepositoryFactory create(BillPayModule2 module) {
    return new PaymentHistoryLocalRepositoryFactory(module);
  }

  public static PaymentHistoryLocalStore providesPaymentHistoryLocalRepository(
      BillPayModule2 instance) {
    return checkNotNullFromProvides(instance.providesPaymentHistoryLocalRepository());
  }
}
