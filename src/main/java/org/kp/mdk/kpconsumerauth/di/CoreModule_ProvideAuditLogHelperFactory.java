/*
 * Supplies an AuditLogHelper to Dagger by calling CoreModule.provideAuditLogHelper; get() and the
 * static provideAuditLogHelper share that single path.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;

public final class CoreModule_ProvideAuditLogHelperFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideAuditLogHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AuditLogHelper get() {
    return provideAuditLogHelper(module);
  }

  public static CoreModule_ProvideAuditLogHelperFactory create(CoreModule module) {
    return new CoreModule_ProvideAuditLogHelperFactory(module);
  }

  public static AuditLogHelper provideAuditLogHelper(CoreModule instance) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, and this
    // factory keeps no value between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideAuditLogHelper());
  }
}
