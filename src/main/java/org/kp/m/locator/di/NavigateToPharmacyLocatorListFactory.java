/*
 * Supplies the NavigationLauncher for the pharmacy locator list, taken from the companion of
 * PharmacyLocatorListActivity via NavigationProvidersModule, and throws if it is null. The factory
 * itself is shared: create() returns the holder's instance.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigateToPharmacyLocatorListFactory implements Factory<NavigationLauncher> {
  public NavigateToPharmacyLocatorListFactory() {
  }

  @Override
  public NavigationLauncher get() {
    return provideNavigateToPharmacyLocatorListActivity();
  }

  public static NavigateToPharmacyLocatorListFactory create() {
    // Every call returns the same object; the holder class is initialized on its first use, which
    // creates it.
    return NavigateToPharmacyLocatorListFactory.PharmacyListHolder.getInstance();
  }

  public static NavigationLauncher provideNavigateToPharmacyLocatorListActivity() {
    return Preconditions.checkNotNullFromProvides(NavigationProvidersModule.Companion.provideNavigateToPharmacyLocatorListActivity());
  }

  public abstract static class PharmacyListHolder {
    /**
     * Static final field, assigned once when PharmacyListHolder is initialized.
     */
    public static final NavigateToPharmacyLocatorListFactory INSTANCE = new NavigateToPharmacyLocatorListFactory();

    public static NavigateToPharmacyLocatorListFactory getInstance() {
      return INSTANCE;
    }
  }
}
