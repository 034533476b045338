/*
 * Supplies a DmcLocalDataSource from DmcDiModule.providesMemberIdCardLocalRepository, which takes
 * no dependencies, so only the module is stored and get delegates straight to the static method.
 */
package org.kp.m.dmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dmc.repository.local.DmcLocalDataSource;

public final class MemberIdCardLocalRepositoryFactory implements Factory<DmcLocalDataSource> {
  public final DmcDiModule module;

  public MemberIdCardLocalRepositoryFactory(DmcDiModule module) {
    this.module = module;
  }

  @Override
  public DmcLocalDataSource get() {
    return providesMemberIdCardLocalRepository(module);
  }

  public static MemberIdCardLocalRepositoryFactory create(DmcDiModule module) {
    return new MemberIdCardLocalRepositoryFactory(module);
  }

  public static DmcLocalDataSource providesMemberIdCardLocalRepository(DmcDiModule module) {
    // A null data source from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesMemberIdCardLocalRepository());
  }
}
