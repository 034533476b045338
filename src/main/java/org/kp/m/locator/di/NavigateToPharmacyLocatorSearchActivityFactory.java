/*
 * Provides the launcher that opens the pharmacy locator search activity. The factory is stateless,
 * so create() always returns the single instance held by SingletonHolder, while get() fetches a
 * fresh result from the companion provider each time.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings("unchecked")
public final class NavigateToPharmacyLocatorSearchActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigateToPharmacyLocatorSearchActivity();
  }

  public static NavigateToPharmacyLocatorSearchActivityFactory create() {
    return SingletonHolder.instance();
  }

  public static NavigationLauncher provideNavigateToPharmacyLocatorSearchActivity() {
    // checkNotNullFromProvides throws if the provider method returns null, so a null launcher
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        NavigationProvidersModule.Companion.provideNavigateToPharmacyLocatorSearchActivity());
  }

  public abstract static class SingletonHolder {
    public static final NavigateToPharmacyLocatorSearchActivityFactory INSTANCE =
        new NavigateToPharmacyLocatorSearchActivityFactory();

    public static NavigateToPharmacyLocatorSearchActivityFactory instance() {
      return INSTANCE;
    }
  }
}
