/*
 * Supplies the LocatorDatabase by passing a Context from its provider to the module's
 * provideLocatorDatabase and rejecting null. ServiceAtGlanceDaoFactory takes a provider of this
 * same type to reach its DAO.
 */
package org.kp.m.locator.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locator.repository.local.LocatorDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocatorDatabaseFactory implements Factory<LocatorDatabase> {
  public final LocatorDiModule module;

  public final Provider<Context> contextProvider;

  public LocatorDatabaseFactory(LocatorDiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocatorDatabase get() {
    // This class keeps no instance, so each get() calls the module again with a freshly resolved
    // Context.
    return provideLocatorDatabase(module, contextProvider.get());
  }

  public static LocatorDatabaseFactory create(LocatorDiModule module, Provider<Context> contextProvider) {
    return new LocatorDatabaseFactory(module, contextProvider);
  }

  public static LocatorDatabase provideLocatorDatabase(LocatorDiModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLocatorDatabase(context));
  }
}
