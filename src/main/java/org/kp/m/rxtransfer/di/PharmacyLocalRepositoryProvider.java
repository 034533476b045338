/*
 * Supplies the PharmacyCache to Dagger by calling RxTransferModule's
 * providesPharmacyLocalRepository. The factory keeps no fields, so create() returns the one shared
 * instance from InstanceHolder.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.repository.local.PharmacyCache;

public final class PharmacyLocalRepositoryProvider implements Factory<PharmacyCache> {
  @Override
  public PharmacyCache get() {
    return providesPharmacyLocalRepository();
  }

  public static PharmacyLocalRepositoryProvider create() {
    return InstanceHolder.getInstance();
  }

  public static PharmacyCache providesPharmacyLocalRepository() {
    // Each call asks the module again. Whether the same cache comes back depends on that module
    // method, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.providesPharmacyLocalRepository());
  }

  public abstract static class InstanceHolder {
    public static final PharmacyLocalRepositoryProvider INSTANCE = new PharmacyLocalRepositoryProvider();

    public static PharmacyLocalRepositoryProvider getInstance() {
      return INSTANCE;
    }
  }
}
