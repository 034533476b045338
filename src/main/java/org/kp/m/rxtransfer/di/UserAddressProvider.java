/*
 * Supplies a PharmacyCartState to Dagger through RxTransferModule.provideUserAddress. The factory
 * stores nothing, so create() returns one shared instance from InstanceHolder.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.data.model.PharmacyCartState;

public final class UserAddressProvider implements Factory<PharmacyCartState> {
  @Override
  public PharmacyCartState get() {
    return provideUserAddress();
  }

  public static UserAddressProvider create() {
    return InstanceHolder.getInstance();
  }

  public static PharmacyCartState provideUserAddress() {
    // Each call asks the module again, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideUserAddress());
  }

  public abstract static class InstanceHolder {
    public static final UserAddressProvider INSTANCE = new UserAddressProvider();

    public static UserAddressProvider getInstance() {
      return INSTANCE;
    }
  }
}
