/*
 * Supplies the local data source from the module to the component graph through one shared
 * factory. create() returns that instance, and every get() calls the module again, failing if the
 * module returns null.
 */
package org.kp.m.linkaccount.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.linkaccount.repository.local.AocLocalDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LinkAccountLocalRepositoryFactory implements Factory<AocLocalDataSource> {
  @Override
  public AocLocalDataSource get() {
    return providesLinkAccountLocalRepository();
  }

  public static LinkAccountLocalRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AocLocalDataSource providesLinkAccountLocalRepository() {
    return Preconditions.checkNotNullFromProvides(LinkAccountModule.Companion.providesLinkAccountLocalRepository());
  }

  // Built on the first initialization of this holder, for example on the first create() call.
  public abstract static class InstanceHolder {
    public static final LinkAccountLocalRepositoryFactory INSTANCE = new LinkAccountLocalRepositoryFactory();
  }
}
