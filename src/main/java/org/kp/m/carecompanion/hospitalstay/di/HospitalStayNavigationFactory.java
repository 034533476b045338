/*
 * Dagger factory that yields the navigation launcher for the hospital stay screen, taken from
 * HospitalStayNavigationModule. create returns one shared instance from a nested holder, and get
 * delegates to the static method.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

public final class HospitalStayNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToHospitalStay();
  }

  public static HospitalStayNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesNavigationToHospitalStay() {
    // A null launcher from the module throws NullPointerException instead of being returned.
    return checkNotNullFromProvides(HospitalStayNavigationModule.INSTANCE.providesNavigationToHospitalStay());
  }

  public abstract static class InstanceHolder {
    public static final HospitalStayNavigationFactory INSTANCE = new HospitalStayNavigationFactory();
  }
}
