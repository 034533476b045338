/*
 * Dagger factory for the MyChartLibraryManager, taken from HospitalStayDiModule's companion with a
 * null check that throws NullPointerException. create returns one shared instance, and the
 * component also calls provideMyChartLoginAccess directly when filling the activity.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;

public final class MyChartLoginAccessFactory implements Factory<MyChartLibraryManager> {
  @Override
  public MyChartLibraryManager get() {
    return provideMyChartLoginAccess();
  }

  public static MyChartLoginAccessFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyChartLibraryManager provideMyChartLoginAccess() {
    return checkNotNullFromProvides(HospitalStayDiModule.Companion.provideMyChartLoginAccess());
  }

  public abstract static class InstanceHolder {
    public static final MyChartLoginAccessFactory INSTANCE = new MyChartLoginAccessFactory();
  }
}
