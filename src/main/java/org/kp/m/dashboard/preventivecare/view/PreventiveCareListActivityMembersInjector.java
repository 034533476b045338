/*
 * Sets the view model factory and navigator on a PreventiveCareListActivity by writing its fields
 * directly, so those fields must stay non-private and visible within this package.
 */
package org.kp.m.dashboard.preventivecare.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PreventiveCareListActivityMembersInjector {
  public static void injectViewModelFactory(PreventiveCareListActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(PreventiveCareListActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
