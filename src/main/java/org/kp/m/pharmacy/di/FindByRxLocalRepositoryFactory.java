/*
 * Supplies the FindByRxLocalRepository built from the Application through
 * PharmacyModule.Companion; get resolves the Application Provider each time and forwards it.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.findByRx.repository.local.FindByRxLocalRepository;

public final class FindByRxLocalRepositoryFactory implements Factory<FindByRxLocalRepository> {
  public final Provider<Application> applicationProvider;

  public FindByRxLocalRepositoryFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FindByRxLocalRepository get() {
    return providesFindByRxLocalRepository(applicationProvider.get());
  }

  public static FindByRxLocalRepositoryFactory create(
      Provider<Application> applicationProvider) {
    return new FindByRxLocalRepositoryFactory(applicationProvider);
  }

  public static FindByRxLocalRepository providesFindByRxLocalRepository(Application application) {
    // The module result goes through checkNotNullFromProvides, so a null repository throws
    // NullPointerException at this point rather than later at the caller.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesFindByRxLocalRepository(application));
  }
}
