/*
 * Exposes only a static helper that asks AppointmentsDiModule for a MyChartDataChangePublisher and
 * rejects null; the class is abstract and cannot be instantiated directly.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher;

public abstract class MyChartAppointmentChangeListenerFactory implements Factory<MyChartDataChangePublisher> {
  public static MyChartDataChangePublisher provideMyChartAppointmentChangeListener(
      AppointmentsDiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMyChartAppointmentChangeListener());
  }
}
