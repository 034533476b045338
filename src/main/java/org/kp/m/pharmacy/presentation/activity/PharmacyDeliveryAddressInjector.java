package org.kp.m.pharmacy.presentation.activity;

import org.kp.m.core.di.ViewModelFactory;

/**
 * Assigns the activity's view-model factory field.
 */
public abstract class PharmacyDeliveryAddressInjector {
  public static void injectMViewModelFactory(
      PharmacyDeliveryAddressActivity target, ViewModelFactory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
