/*
 * Supplies the CoreDatabase by resolving a Context on each get and passing it to
 * CoreModule.Companion.provideCoreDatabase. The factory keeps no database between calls, and a
 * null from the module throws via Preconditions.checkNotNullFromProvides.
 */
package org.kp.m.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.repository.local.CoreDatabase;

public final class CoreDatabaseFactory implements Factory<CoreDatabase> {
  public final Provider<Context> contextProvider;

  public CoreDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreDatabase get() {
    return provideCoreDatabase(contextProvider.get());
  }

  public static CoreDatabaseFactory create(Provider<Context> contextProvider) {
    return new CoreDatabaseFactory(contextProvider);
  }

  public static CoreDatabase provideCoreDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideCoreDatabase(context));
  }

}
