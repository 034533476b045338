/*
 * Supplies the account-linking success screen's launcher to the graph through one shared factory.
 * Each get() goes to LinkAccountNavigationModule.INSTANCE and rejects a null result.
 */
package org.kp.m.linkaccount.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LinkAccountSuccessScreenNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToLinkAccountSuccessScreen();
  }

  public static LinkAccountSuccessScreenNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesNavigationToLinkAccountSuccessScreen() {
    // Static, so callers can skip the factory object. It returns the same launcher as the module
    // method, which is the success activity's companion.
    return Preconditions.checkNotNullFromProvides(LinkAccountNavigationModule.INSTANCE.providesNavigationToLinkAccountSuccessScreen());
  }

  public abstract static class InstanceHolder {
    public static final LinkAccountSuccessScreenNavigationFactory INSTANCE = new LinkAccountSuccessScreenNavigationFactory();
  }
}
