/*
 * Provides the NavigationLauncher returned by providesNavigateToLaunchMedicalRecordItemsScreen on
 * NavigationModule.INSTANCE, and throws NullPointerException if that value is null. The factory
 * takes no inputs, so one instance serves all callers. create returns the InstanceHolder
 * singleton, which the JVM builds when that holder is first used.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToLaunchMedicalRecordItemsFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToLaunchMedicalRecordItemsScreen();
  }

  public static NavigateToLaunchMedicalRecordItemsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesNavigateToLaunchMedicalRecordItemsScreen() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providesNavigateToLaunchMedicalRecordItemsScreen());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToLaunchMedicalRecordItemsFactory INSTANCE = new NavigateToLaunchMedicalRecordItemsFactory();
  }
}
