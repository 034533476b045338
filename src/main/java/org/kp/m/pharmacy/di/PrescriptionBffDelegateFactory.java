/*
 * Supplies the PharmacyBffRequestBase from the Application and the BuildConfiguration. get reads
 * both Providers on each call and passes them through the static provide method to
 * PharmacyModule.Companion.providePrescriptionBffDelegate.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase;

public final class PrescriptionBffDelegateFactory implements Factory<PharmacyBffRequestBase> {
  public final Provider<Application> applicationProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public PrescriptionBffDelegateFactory(Provider<Application> applicationProvider,
      Provider<BuildConfiguration> configurationProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PharmacyBffRequestBase get() {
    // The Application is resolved before the BuildConfiguration, following argument order.
    return providePrescriptionBffDelegate(applicationProvider.get(), configurationProvider.get());
  }

  public static PrescriptionBffDelegateFactory create(
      Provider<Application> applicationProvider,
      Provider<BuildConfiguration> configurationProvider) {
    return new PrescriptionBffDelegateFactory(applicationProvider, configurationProvider);
  }

  public static PharmacyBffRequestBase providePrescriptionBffDelegate(Application application,
      BuildConfiguration configuration) {
    // The module's result must be non-null; checkNotNullFromProvides throws NullPointerException
    // otherwise, so this path never yields a null request base.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePrescriptionBffDelegate(application, 
        configuration));
  }
}
