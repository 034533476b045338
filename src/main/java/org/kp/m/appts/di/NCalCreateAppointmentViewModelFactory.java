/*
 * A Dagger factory for the NCal create-appointment view model. Each get resolves appointment
 * entitlements from its provider and passes them to the DI module, which builds the view model. A
 * null result is rejected, and the value is returned typed only as ViewModel.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NCalCreateAppointmentViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  /**
   * The only dependency. Entitlements are resolved afresh on each get.
   */
  public final Provider<AppointmentEntitlements> killSwitchEntitlementProvider;

  public NCalCreateAppointmentViewModelFactory(AppointmentsDiModule component,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider) {
    this.component = component;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
  }

  @Override
  public ViewModel get() {
    return provideNCalCreateAppointmentViewModel(component, killSwitchEntitlementProvider.get());
  }

  public static NCalCreateAppointmentViewModelFactory create(AppointmentsDiModule component,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider) {
    // create only stores its arguments; nothing is resolved here.
    return new NCalCreateAppointmentViewModelFactory(component, killSwitchEntitlementProvider);
  }

  public static ViewModel provideNCalCreateAppointmentViewModel(AppointmentsDiModule instance,
      AppointmentEntitlements killSwitchEntitlement) {
    // Throws NullPointerException when the module returns null. Callers must cast the ViewModel to
    // the concrete type.
    return Preconditions.checkNotNullFromProvides(instance.provideNCalCreateAppointmentViewModel(killSwitchEntitlement));
  }
}
