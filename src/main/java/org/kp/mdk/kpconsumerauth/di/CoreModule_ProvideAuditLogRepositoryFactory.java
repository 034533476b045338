/*
 * Builds an AuditLogRepository for Dagger from the CoreModule and a ClientInfo taken from an
 * injected provider, rejecting a null result from the module through Dagger's null check.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;

public final class CoreModule_ProvideAuditLogRepositoryFactory implements Factory {
  private final CoreModule module;

  private final Provider clientInfoProvider;

  public CoreModule_ProvideAuditLogRepositoryFactory(CoreModule module,
      Provider clientInfoProvider) {
    this.module = module;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public AuditLogRepository get() {
    // The raw Provider yields Object, so the cast to ClientInfo fails with ClassCastException if
    // the wiring supplies another type; the provider is queried again on every get().
    return provideAuditLogRepository(module, (ClientInfo) clientInfoProvider.get());
  }

  public static CoreModule_ProvideAuditLogRepositoryFactory create(CoreModule module,
      Provider clientInfoProvider) {
    return new CoreModule_ProvideAuditLogRepositoryFactory(module, clientInfoProvider);
  }

  public static AuditLogRepository provideAuditLogRepository(CoreModule instance,
      ClientInfo clientInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuditLogRepository(clientInfo));
  }
}
