/*
 * Dagger factory returning the disclaimer screen's launcher, which is DisclaimerActivity's
 * Navigator object rather than a Companion. A null result raises NullPointerException. create()
 * returns the single InstanceHolder instance.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisclaimerActivityNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesDisclaimerActivity();
  }

  public static DisclaimerActivityNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesDisclaimerActivity() {
    return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesDisclaimerActivity());
  }

  public static abstract class InstanceHolder {
    public static final DisclaimerActivityNavigationFactory INSTANCE = new DisclaimerActivityNavigationFactory();

    public static DisclaimerActivityNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
