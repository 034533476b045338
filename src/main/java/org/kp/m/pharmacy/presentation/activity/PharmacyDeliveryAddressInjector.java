/*
 * Stores the view-model factory on the delivery-address activity by writing its viewModelFactory
 * field directly.
 */
package org.kp.m.pharmacy.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class PharmacyDeliveryAddressInjector {
  public static void injectMViewModelFactory(
      PharmacyDeliveryAddressActivity target, ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
