/*
 * Sets three fields on a SearchItemDetailedBottomSheet, not on a general screen: its view model
 * factory, navigator and app flow. Each setter assigns one field, so the setters can be called in
 * any order.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ScreenInjector {

  public static void injectViewModelFactory(SearchItemDetailedBottomSheet instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(SearchItemDetailedBottomSheet instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAppFlow(SearchItemDetailedBottomSheet instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }
}
