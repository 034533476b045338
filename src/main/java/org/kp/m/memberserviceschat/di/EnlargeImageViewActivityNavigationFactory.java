/*
 * Dagger factory returning the enlarge-image screen's launcher, EnlargeImageViewActivity's
 * EnlargeImageViewNavigator object, through ActivityNavigationModule. A null result raises
 * NullPointerException. create() returns the single InstanceHolder instance, since there are no
 * inputs.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnlargeImageViewActivityNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesEnlargeImageViewActivity();
  }

  public static EnlargeImageViewActivityNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesEnlargeImageViewActivity() {
    return Preconditions.checkNotNullFromProvides(ActivityNavigationModule.INSTANCE.providesEnlargeImageViewActivity());
  }

  public static abstract class InstanceHolder {
    public static final EnlargeImageViewActivityNavigationFactory INSTANCE = new EnlargeImageViewActivityNavigationFactory();

    public static EnlargeImageViewActivityNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
