/*
 * Builds ProxyPickerUseCaseImpl objects for Dagger from three held providers: the local proxy
 * repository, the SessionManager and the EntitlementRepository. create wraps the providers in a
 * new factory. get resolves each provider once per call and hands the results to newInstance,
 * which calls the constructor directly. ProxyPickerUseCaseImpl is not imported, so it is the class
 * of that name in this same package.
 */
package org.kp.m.sharedfeatures.proxy.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.sharedfeatures.proxy.repository.local.LocalProxyRepository;

public final class ProxyPickerUseCaseFactory implements Factory<ProxyPickerUseCaseImpl> {
  private final Provider<LocalProxyRepository> localProxyRepositoryProvider;

  private final Provider<SessionManager> kpSessionManagerProvider;

  private final Provider<EntitlementRepository> entitlementsProvider;

  public ProxyPickerUseCaseFactory(
      Provider<LocalProxyRepository> localProxyRepositoryProvider,
      Provider<SessionManager> kpSessionManagerProvider,
      Provider<EntitlementRepository> entitlementsProvider) {

    this.localProxyRepositoryProvider = localProxyRepositoryProvider;
    this.kpSessionManagerProvider = kpSessionManagerProvider;
    this.entitlementsProvider = entitlementsProvider;
  }

  @Override
  public ProxyPickerUseCaseImpl get() {
    // Providers are read in constructor order, and each call yields a new use case object.
    return newInstance(
        localProxyRepositoryProvider.get(), kpSessionManagerProvider.get(),
        entitlementsProvider.get());
  }

  public static ProxyPickerUseCaseFactory create(
      Provider<LocalProxyRepository> localProxyRepositoryProvider,
      Provider<SessionManager> kpSessionManagerProvider,
      Provider<EntitlementRepository> entitlementsProvider) {
    return new ProxyPickerUseCaseFactory(
        localProxyRepositoryProvider, kpSessionManagerProvider, entitlementsProvider);
  }

  /**
   * Builds from dependencies that already exist, with no provider involved.
   */
  public static ProxyPickerUseCaseImpl newInstance(
      LocalProxyRepository localProxyRepository,
      SessionManager kpSessionManager,
      EntitlementRepository entitlements) {
    return new ProxyPickerUseCaseImpl(localProxyRepository, kpSessionManager, entitlements);
  }
}
