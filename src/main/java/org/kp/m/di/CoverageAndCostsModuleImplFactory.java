/*
 * Supplies the CoverageAndCostsContract from CoverageAndCostsModule.Companion with no inputs;
 * create returns the one shared factory from InstanceHolder, and get defers each request to the
 * static method.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.coverageandcosts.CoverageAndCostsContract;

public final class CoverageAndCostsModuleImplFactory implements Factory<CoverageAndCostsContract> {

  @Override
  public CoverageAndCostsContract get() {
    return providesCoverageAndCostsModuleImpl();
  }

  public static CoverageAndCostsModuleImplFactory create() {
    return InstanceHolder.instance();
  }

  public static CoverageAndCostsContract providesCoverageAndCostsModuleImpl() {
    // A null contract from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providesCoverageAndCostsModuleImpl());
  }

  public static abstract class InstanceHolder {

    public static final CoverageAndCostsModuleImplFactory INSTANCE = new CoverageAndCostsModuleImplFactory();

    public static CoverageAndCostsModuleImplFactory instance() {
      return INSTANCE;
    }
  }
}
