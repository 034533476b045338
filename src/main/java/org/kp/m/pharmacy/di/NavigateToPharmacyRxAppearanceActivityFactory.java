/*
 * Supplies a NavigationLauncher from PharmacyNavigationModule.INSTANCE with no inputs. Because
 * there is nothing to hold, one shared factory object is enough: create returns the holder's
 * static instance, and get simply calls the static provide method.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToPharmacyRxAppearanceActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToPharmacyRxAppearanceActivity();
  }

  public static NavigateToPharmacyRxAppearanceActivityFactory create() {
    return NavigateToPharmacyRxAppearanceActivityFactoryHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToPharmacyRxAppearanceActivity() {
    return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToPharmacyRxAppearanceActivity());
  }

  /**
   * The JVM initializes this nested class only when it is first accessed, so the single factory is
   * created once, on first use. The class is abstract, so it cannot be instantiated directly.
   */
  public abstract static class NavigateToPharmacyRxAppearanceActivityFactoryHolder {
    public static final NavigateToPharmacyRxAppearanceActivityFactory navigateToPharmacyRxAppearanceActivityFactoryHolder = new NavigateToPharmacyRxAppearanceActivityFactory();

    public static NavigateToPharmacyRxAppearanceActivityFactory getInstance() {
      return navigateToPharmacyRxAppearanceActivityFactoryHolder;
    }
  }
}
