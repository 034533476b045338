/*
 * Supplies the RxTransferSession to Dagger from RxTransferModule.provideRxTransferFormSingleton.
 * The factory has no fields, so create() shares one instance held in InstanceHolder.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.rxtransfer.data.RxTransferSession;

public final class RxTransferFormSingletonProvider implements Factory<RxTransferSession> {
  @Override
  public RxTransferSession get() {
    return provideRxTransferFormSingleton();
  }

  public static RxTransferFormSingletonProvider create() {
    return InstanceHolder.getInstance();
  }

  public static RxTransferSession provideRxTransferFormSingleton() {
    // Each call goes back to the module. Whether one session is reused is decided there, and a
    // null result throws.
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxTransferFormSingleton());
  }

  public abstract static class InstanceHolder {
    public static final RxTransferFormSingletonProvider INSTANCE = new RxTransferFormSingletonProvider();

    public static RxTransferFormSingletonProvider getInstance() {
      return INSTANCE;
    }
  }
}
