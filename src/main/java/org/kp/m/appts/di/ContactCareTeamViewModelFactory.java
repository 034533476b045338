/*
 * Supplies the contact-care-team ViewModel, which AppointmentsDiModule builds from the appointment
 * local store alone. Each get() resolves the store provider and passes the store through the
 * static provide method, whose null check turns a null ViewModel into an exception.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.data.local.AppointmentLocalStore;

import javax.inject.Provider;

public final class ContactCareTeamViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<AppointmentLocalStore> localRepositoryProvider;

  public ContactCareTeamViewModelFactory(AppointmentsDiModule component,
      Provider<AppointmentLocalStore> localRepositoryProvider) {
    this.component = component;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // One provider lookup per call; the store passed on is whatever that provider returns at that
    // moment.
    return provideContactCareTeamViewModel(component, localRepositoryProvider.get());
  }

  public static ContactCareTeamViewModelFactory create(AppointmentsDiModule component,
      Provider<AppointmentLocalStore> localRepositoryProvider) {
    return new ContactCareTeamViewModelFactory(component, localRepositoryProvider);
  }

  public static ViewModel provideContactCareTeamViewModel(AppointmentsDiModule instance,
      AppointmentLocalStore localRepositoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactCareTeamViewModel(localRepositoryProvider));
  }
}
