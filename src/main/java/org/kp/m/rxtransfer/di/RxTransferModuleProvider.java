/*
 * Supplies the RxTransferFeature to Dagger from RxTransferModule.provideRxTransferModule. The
 * factory is stateless, so create() returns the single instance kept in InstanceHolder.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.rxtransfer.RxTransferFeature;

public final class RxTransferModuleProvider implements Factory<RxTransferFeature> {
  @Override
  public RxTransferFeature get() {
    return provideRxTransferModule();
  }

  public static RxTransferModuleProvider create() {
    return InstanceHolder.getInstance();
  }

  public static RxTransferFeature provideRxTransferModule() {
    // Null-checked, so a missing feature object fails here and does not surface later at a use
    // site.
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxTransferModule());
  }

  public abstract static class InstanceHolder {
    public static final RxTransferModuleProvider INSTANCE = new RxTransferModuleProvider();

    public static RxTransferModuleProvider getInstance() {
      return INSTANCE;
    }
  }
}
