/*
 * Supplies a Transformer2 mapper built by AppModule.Companion from an EntitlementRepository and a
 * TraceManager. Each get resolves both providers in that order and passes them to the static
 * method, which can also be called directly with already-resolved objects. It binds the same
 * Transformer2 type as FavoriteFacilitiesDataMapperFactory but, unlike it, needs inputs, so create
 * builds a new factory each time.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.Transformer2;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.dynatrace.TraceManager;

public final class P1AlertDataMapperFactory implements Factory<Transformer2> {

  public final Provider<EntitlementRepository> entitlementsProvider;

  public final Provider<TraceManager> dynatraceProvider;

  @Override
  public Transformer2 get() {
    return provideP1AlertDataMapper(entitlementsProvider.get(), dynatraceProvider.get());
  }

  public P1AlertDataMapperFactory(Provider<EntitlementRepository> entitlementsProvider,
      Provider<TraceManager> dynatraceProvider) {
    this.entitlementsProvider = entitlementsProvider;
    this.dynatraceProvider = dynatraceProvider;
  }

  public static P1AlertDataMapperFactory create(Provider<EntitlementRepository> entitlementsProvider,
      Provider<TraceManager> dynatraceProvider) {
    return new P1AlertDataMapperFactory(entitlementsProvider, dynatraceProvider);
  }

  public static Transformer2 provideP1AlertDataMapper(EntitlementRepository entitlements,
      TraceManager dynatrace) {
    // A null mapper from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideP1AlertDataMapper(entitlements, dynatrace));
  }
}
