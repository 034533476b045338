/*
 * Supplies an org.kp.m.pharmacy.PharmacyModule with no inputs, through one shared factory taken
 * from the nested holder.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class PharmacyModuleFactory implements Factory<org.kp.m.pharmacy.PharmacyModule> {
  @Override
  public org.kp.m.pharmacy.PharmacyModule get() {
    return providesPharmacyModule();
  }

  public static PharmacyModuleFactory create() {
    return PharmacyModuleFactoryHolder.getInstance();
  }

  public static org.kp.m.pharmacy.PharmacyModule providesPharmacyModule() {
    // The unqualified PharmacyModule here has no import, so it names this package's type, not the
    // org.kp.m.pharmacy.PharmacyModule that is returned. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesPharmacyModule());
  }

  public abstract static class PharmacyModuleFactoryHolder {
    public static final PharmacyModuleFactory pharmacyModuleFactoryHolder = new PharmacyModuleFactory();

    public static PharmacyModuleFactory getInstance() {
      return pharmacyModuleFactoryHolder;
    }
  }
}
