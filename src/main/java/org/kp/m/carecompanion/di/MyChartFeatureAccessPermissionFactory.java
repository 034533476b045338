/*
 * Supplies MyChartFeatureAccess from CareCompanionModule.Companion with no inputs. create()
 * returns the single factory held in InstanceHolder, so all callers share it. get() still calls
 * the module on each use and throws NullPointerException if the module returns null.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.carecompanion.epicmychart.MyChartFeatureAccess;

public final class MyChartFeatureAccessPermissionFactory implements Factory<MyChartFeatureAccess> {
  @Override
  public MyChartFeatureAccess get() {
    return provideMyChartFeatureAccessPermission();
  }

  public static MyChartFeatureAccessPermissionFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MyChartFeatureAccess provideMyChartFeatureAccessPermission() {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideMyChartFeatureAccessPermission());
  }

  public abstract static class InstanceHolder {
    public static final MyChartFeatureAccessPermissionFactory INSTANCE =
        new MyChartFeatureAccessPermissionFactory();

    public static MyChartFeatureAccessPermissionFactory getInstance() {
      return INSTANCE;
    }
  }
}
