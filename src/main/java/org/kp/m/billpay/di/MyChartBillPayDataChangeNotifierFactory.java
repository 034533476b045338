/*
 * Returns the BillPayCallbacks object that the held BillPayModule2 creates from no arguments, and
 * rejects null with a NullPointerException.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.billpay.BillPayCallbacks;

public final class MyChartBillPayDataChangeNotifierFactory implements Factory<BillPayCallbacks> {
  public final BillPayModule2 module;

  public MyChartBillPayDataChangeNotifierFactory(BillPayModule2 module) {
    this.module = module;
  }

  @Override
  public BillPayCallbacks get() {
    return providesMyChartBillPayDataChangeNotifier(module);
  }

  public static MyChartBillPayDataChangeNotifierFactory create(BillPayModule2 module) {
    return new MyChartBillPayDataChangeNotifierFactory(module);
  }

  /**
   * The result is typed as BillPayCallbacks while the method is named for a data change notifier.
   * The module's result is returned as is once it is known to be non-null.
   */
  public static BillPayCallbacks providesMyChartBillPayDataChangeNotifier(BillPayModule2 instance) {
    return checkNotNullFromProvides(instance.providesMyChartBillPayDataChangeNotifier());
  }
}
