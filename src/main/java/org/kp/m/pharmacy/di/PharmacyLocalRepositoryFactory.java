/*
 * Supplies the PharmacyCache from PharmacyModule.Companion without any inputs. create returns one
 * factory kept in the nested holder, and get defers to the static provide method.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.repository.local.PharmacyCache;

public final class PharmacyLocalRepositoryFactory implements Factory<PharmacyCache> {
  @Override
  public PharmacyCache get() {
    return providesPharmacyLocalRepository$pharmacy_release();
  }

  public static PharmacyLocalRepositoryFactory create() {
    return PharmacyLocalRepositoryFactoryHolder.getInstance();
  }

  public static PharmacyCache providesPharmacyLocalRepository$pharmacy_release() {
    // The module call repeats on every get, so whether the cache is shared depends on the module;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesPharmacyLocalRepository$pharmacy_release());
  }

  public abstract static class PharmacyLocalRepositoryFactoryHolder {
    public static final PharmacyLocalRepositoryFactory pharmacyLocalRepositoryFactoryHolder = new PharmacyLocalRepositoryFactory();

    public static PharmacyLocalRepositoryFactory getInstance() {
      return pharmacyLocalRepositoryFactoryHolder;
    }
  }
}
