/*
 * Builds the RxTransferManager from the app context, build configuration, entitlement repository
 * and device log by delegating to RxTransferModule. The class is abstract and declares no get(),
 * so it cannot be instantiated. Its only entry point is the static method, which fails with a
 * NullPointerException if the module returns null.
 */
package org.kp.m.rxtransfer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.rxtransfer.business.RxTransferManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Abstract, so no factory object exists. Only the static method below is callable.
 */
public abstract class RxTransferDelegateProvider implements Factory<RxTransferManager> {
  public static RxTransferManager provideRxTransferDelegate(Context context,
      BuildConfiguration buildConfiguration, EntitlementRepository entitlementRepository,
      KaiserDeviceLog kaiserDeviceLog) {
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxTransferDelegate(context, buildConfiguration, entitlementRepository, kaiserDeviceLog));
  }
}
