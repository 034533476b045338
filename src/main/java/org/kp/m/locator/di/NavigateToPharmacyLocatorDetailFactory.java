/*
 * Supplies the NavigationLauncher for the pharmacy locator detail screen, which
 * NavigationProvidersModule takes from PharmacyLocatorDetailActivity's companion. Callers obtain
 * the factory through create(), which returns a single instance held by the nested
 * PharmacyDetailHolder class.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigateToPharmacyLocatorDetailFactory implements Factory<NavigationLauncher> {
  public NavigateToPharmacyLocatorDetailFactory() {
  }

  @Override
  public NavigationLauncher get() {
    return provideNavigateToPharmacyLocatorDetailActivity();
  }

  public static NavigateToPharmacyLocatorDetailFactory create() {
    return NavigateToPharmacyLocatorDetailFactory.PharmacyDetailHolder.getInstance();
  }

  public static NavigationLauncher provideNavigateToPharmacyLocatorDetailActivity() {
    // A null launcher from the module becomes a NullPointerException here, not at the point of
    // navigation.
    return Preconditions.checkNotNullFromProvides(NavigationProvidersModule.Companion.provideNavigateToPharmacyLocatorDetailActivity());
  }

  // Abstract so it cannot be instantiated; it exists only to hold INSTANCE, which is created when
  // this class is first initialized.
  public abstract static class PharmacyDetailHolder {
    public static final NavigateToPharmacyLocatorDetailFactory INSTANCE = new NavigateToPharmacyLocatorDetailFactory();

    public static NavigateToPharmacyLocatorDetailFactory getInstance() {
      return INSTANCE;
    }
  }
}
