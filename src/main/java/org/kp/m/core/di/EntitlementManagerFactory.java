/*
 * Supplies an EntitlementRepository from EntitlementModule.Companion.providesEntitlementManager,
 * whereas its neighbours call CoreModule. With no inputs, create returns the one factory held in
 * the nested holder. Each get asks the module again, and Preconditions.checkNotNullFromProvides
 * rejects a null result.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.domain.entitlements.EntitlementRepository;

public final class EntitlementManagerFactory implements Factory<EntitlementRepository> {
  @Override
  public EntitlementRepository get() {
    return providesEntitlementManager();
  }

  public static EntitlementManagerFactory create() {
    return EntitlementManagerFactoryHolder.getInstance();
  }

  public static EntitlementRepository providesEntitlementManager() {
    return Preconditions.checkNotNullFromProvides(EntitlementModule.Companion.providesEntitlementManager());
  }

  public abstract static class EntitlementManagerFactoryHolder {
    public static final EntitlementManagerFactory instance = new EntitlementManagerFactory();

    public static EntitlementManagerFactory getInstance() {
      return instance;
    }
  }

}
