/*
 * Dagger factory for the Dnp environment selector's NavigationLauncher, read from
 * ActivityNavigationModule. A null result raises NullPointerException. Because it has no
 * dependencies, create() always hands back the one InstanceHolder instance. The other selector
 * launcher comes from providesEnvironmentSelectorActivity, which none of these factories call.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DnpEnvironmentSelectorActivityNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesDnpEnvironmentSelectorActivity();
  }

  public static DnpEnvironmentSelectorActivityNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesDnpEnvironmentSelectorActivity() {
    return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesDnpEnvironmentSelectorActivity());
  }

  public static abstract class InstanceHolder {
    public static final DnpEnvironmentSelectorActivityNavigationFactory INSTANCE = new DnpEnvironmentSelectorActivityNavigationFactory();

    public static DnpEnvironmentSelectorActivityNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
