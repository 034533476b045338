/*
 * Hands out the MedicalBillFaqLocalStore that the held BillPayModule2 creates. The module method
 * takes no arguments, so this factory needs no providers.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.billpay.repository.local.MedicalBillFaqLocalStore;

public final class MedicalBillFaqLocalRepositoryFactory implements Factory<MedicalBillFaqLocalStore> {
  public final BillPayModule2 module;

  public MedicalBillFaqLocalRepositoryFactory(BillPayModule2 module) {
    this.module = module;
  }

  @Override
  public MedicalBillFaqLocalStore get() {
    // Every call reaches the module again, so whether callers share one store is decided by the
    // module's method.
    return providesMedicalBillFaqLocalRepository(module);
  }

  public static MedicalBillFaqLocalRepositoryFactory create(BillPayModule2 module) {
    return new MedicalBillFaqLocalRepositoryFactory(module);
  }

  public static MedicalBillFaqLocalStore providesMedicalBillFaqLocalRepository(BillPayModule2 instance) {
    return checkNotNullFromProvides(instance.providesMedicalBillFaqLocalRepository());
  }
}
