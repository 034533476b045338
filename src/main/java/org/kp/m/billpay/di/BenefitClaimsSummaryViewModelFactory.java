/*
 * Supplies the benefit claims summary ViewModel on demand. get() reads a BuildConfiguration from
 * its provider and passes it, with the held BillPayModule2, to the module's own factory method.
 * The static provide method rejects a null result. The static create and provide methods let
 * callers build the factory or the ViewModel without first holding an instance.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class BenefitClaimsSummaryViewModelFactory implements Factory<ViewModel> {
  public final BillPayModule2 module;

  public final Provider<BuildConfiguration> configurationProvider;

  public BenefitClaimsSummaryViewModelFactory(BillPayModule2 module,
      Provider<BuildConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ViewModel get() {
    // Each call asks the provider again, so the configuration is not looked up until a ViewModel
    // is actually requested.
    return provideBenefitsClaimsSummaryViewModel(module, configurationProvider.get());
  }

  public static BenefitClaimsSummaryViewModelFactory create(BillPayModule2 module,
      Provider<BuildConfiguration> configurationProvider) {
    return new BenefitClaimsSummaryViewModelFactory(module, configurationProvider);
  }

  public static ViewModel provideBenefitsClaimsSummaryViewModel(BillPayModule2 instance,
      BuildConfiguration configuration) {
    return checkNotNullFromProvides(instance.provideBenefitsClaimsSummaryViewModel(configuration));
  }
}
