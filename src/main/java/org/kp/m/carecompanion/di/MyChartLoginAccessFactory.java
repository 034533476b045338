/*
 * Supplies the MyChartLibraryManager returned by the module's provideMyChartLoginAccess. The
 * component uses create() for the view-model factory and calls the static method directly when
 * injecting both activities. Both paths null-check the module's result.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;

public final class MyChartLoginAccessFactory implements Factory<MyChartLibraryManager> {
  @Override
  public MyChartLibraryManager get() {
    return provideMyChartLoginAccess();
  }

  public static MyChartLoginAccessFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MyChartLibraryManager provideMyChartLoginAccess() {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideMyChartLoginAccess());
  }

  public abstract static class InstanceHolder {
    public static final MyChartLoginAccessFactory INSTANCE = new MyChartLoginAccessFactory();

    public static MyChartLoginAccessFactory getInstance() {
      return INSTANCE;
    }
  }
}
