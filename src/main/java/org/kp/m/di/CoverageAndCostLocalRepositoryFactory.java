/*
 * Supplies a CoverageLocalStore from CoverageAndCostsModule.Companion rather than AppModule, with
 * no inputs; create hands out the single factory kept in InstanceHolder, and each get delegates to
 * the module again.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.coverageandcosts.repository.local.CoverageLocalStore;

public final class CoverageAndCostLocalRepositoryFactory implements Factory<CoverageLocalStore> {

  @Override
  public CoverageLocalStore get() {
    return providesCoverageAndCostLocalRepository();
  }

  public static CoverageAndCostLocalRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static CoverageLocalStore providesCoverageAndCostLocalRepository() {
    // A null store from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providesCoverageAndCostLocalRepository());
  }

  public static abstract class InstanceHolder {

    public static final CoverageAndCostLocalRepositoryFactory INSTANCE = new CoverageAndCostLocalRepositoryFactory();

    public static CoverageAndCostLocalRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
