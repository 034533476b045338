/*
 * Sets only the view model factory field of a FilterBottomSheet, overwriting any value already
 * there.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryInjector {

  public static void injectViewModelFactory(FilterBottomSheet instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
