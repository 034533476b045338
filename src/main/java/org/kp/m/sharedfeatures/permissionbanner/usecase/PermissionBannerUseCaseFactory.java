/*
 * Dagger-style factory for PermissionBannerUseCaseImpl, combining a LocationProvider, an Android
 * Context, OsVersionUtils, the banner repository and the entitlement repository. The five
 * providers are kept from construction and are each resolved on every get(), which builds a new
 * use case through newInstance.
 */
package org.kp.m.sharedfeatures.permissionbanner.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.util.LocationProvider;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.sharedfeatures.permissionbanner.repository.PermissionBannerRepository;

public final class PermissionBannerUseCaseFactory implements Factory<PermissionBannerUseCaseImpl> {
  /**
   * Supplies the LocationProvider, which is passed first to the implementation.
   */
  public final Provider<LocationProvider> utilsProvider;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the OsVersionUtils instance, which is the third constructor argument.
   */
  public final Provider<OsVersionUtils> coreUserProvider;

  public final Provider<PermissionBannerRepository> repositoryProvider;

  public final Provider<EntitlementRepository> entitlementManagerProvider;

  public PermissionBannerUseCaseFactory(Provider<LocationProvider> utilsProvider, Provider<Context> contextProvider,
      Provider<OsVersionUtils> coreUserProvider, Provider<PermissionBannerRepository> repositoryProvider,
      Provider<EntitlementRepository> entitlementManagerProvider) {
    this.utilsProvider = utilsProvider;
    this.contextProvider = contextProvider;
    this.coreUserProvider = coreUserProvider;
    this.repositoryProvider = repositoryProvider;
    this.entitlementManagerProvider = entitlementManagerProvider;
  }

  public static PermissionBannerUseCaseFactory create(Provider<LocationProvider> utilsProvider,
      Provider<Context> contextProvider, Provider<OsVersionUtils> coreUserProvider,
      Provider<PermissionBannerRepository> repositoryProvider,
      Provider<EntitlementRepository> entitlementManagerProvider) {
    return new PermissionBannerUseCaseFactory(utilsProvider, contextProvider, coreUserProvider, repositoryProvider, entitlementManagerProvider);
  }

  /**
   * Constructs the use case from already-resolved dependencies in a fixed order: location,
   * context, OS version utilities, banner repository, then entitlements; get() goes through it
   * too.
   */
  public static PermissionBannerUseCaseImpl newInstance(LocationProvider LocationProvider,
      Context context, OsVersionUtils osVersionUtil,
      PermissionBannerRepository permissionBannerLocalRepository,
      EntitlementRepository entitlementsManager) {
    return new PermissionBannerUseCaseImpl(LocationProvider, context, osVersionUtil, permissionBannerLocalRepository, entitlementsManager);
  }

  @Override
  public PermissionBannerUseCaseImpl get() {
    // Each call resolves all five providers anew, so an unscoped provider can hand each new use
    // case a different dependency.
    return newInstance(utilsProvider.get(), contextProvider.get(), coreUserProvider.get(), repositoryProvider.get(), entitlementManagerProvider.get());
  }
}
