/*
 * Builds PreventiveCareGapFilter objects for the dependency graph, even though the class is named
 * for dependencies rather than the filter. It stores three providers. On each get() it reads a
 * SessionManager, an EntitlementChecker and an AccessLevelProvider from them and passes them to
 * the filter's constructor, creating a new filter every time. The static newInstance builds the
 * filter directly from values the caller already holds.
 */
package org.kp.m.dashboard.preventivecare.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class PreventiveCareDependencyFactory implements Factory {
  /**
   * Raw provider: get() casts its value to SessionManager, so a provider yielding another type
   * fails there with ClassCastException.
   */
  public final Provider commonsProvider;

  public final Provider localRepositoryProvider;

  public final Provider accessProvider;

  public PreventiveCareDependencyFactory(Provider commonsProvider, Provider localRepositoryProvider,
      Provider accessProvider) {
    this.commonsProvider = commonsProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.accessProvider = accessProvider;
  }

  public static PreventiveCareDependencyFactory create(Provider commonsProvider,
      Provider localRepositoryProvider, Provider accessProvider) {
    return new PreventiveCareDependencyFactory(commonsProvider, localRepositoryProvider, accessProvider);
  }

  public static PreventiveCareGapFilter newInstance(SessionManager commons,
      EntitlementChecker localRepository, AccessLevelProvider access) {
    return new PreventiveCareGapFilter(commons, localRepository, access);
  }

  @Override
  public PreventiveCareGapFilter get() {
    // Providers are read in constructor-argument order: session, entitlement checker, then access
    // level.
    return newInstance((SessionManager) commonsProvider.get(), (EntitlementChecker) localRepositoryProvider.get(), (AccessLevelProvider) accessProvider.get());
  }
}
