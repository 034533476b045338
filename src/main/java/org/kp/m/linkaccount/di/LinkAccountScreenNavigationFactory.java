/*
 * Supplies the main account-linking screen's launcher to the graph through one shared factory.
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
public final class LinkAccountScreenNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToLinkAccountScreen();
  }

  public static LinkAccountScreenNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static, so callers can skip the factory object. It returns the same launcher as the module
  // method, which is the activity's companion.
  public static NavigationLauncher providesNavigationToLinkAccountScreen() {
    return Preconditions.checkNotNullFromProvides(LinkAccountNavigationModule.INSTANCE.providesNavigationToLinkAccountScreen());
  }

  public abstract static class InstanceHolder {
    public static final LinkAccountScreenNavigationFactory INSTANCE = new LinkAccountScreenNavigationFactory();
  }
}
