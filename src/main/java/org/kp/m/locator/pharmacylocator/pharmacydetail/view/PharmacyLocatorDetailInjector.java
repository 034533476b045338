/*
 * Sets the navigator and the view model factory on a PharmacyLocatorDetailActivity by writing its
 * fields directly. Those fields must stay visible to this package, and they are filled only when
 * these methods are called.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PharmacyLocatorDetailInjector {
  public static void injectNavigator(
      PharmacyLocatorDetailActivity instance, Navigator navigationComponent) {
    instance.navigationComponent = navigationComponent;
  }

  public static void injectViewModelFactory(
      PharmacyLocatorDetailActivity instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
