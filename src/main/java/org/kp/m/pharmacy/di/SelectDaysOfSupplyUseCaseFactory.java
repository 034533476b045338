/*
 * Dagger factory for the days of supply AEM content object, built from no inputs and shared
 * through a holder that is initialized on first use.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.usecase.bottomsheet.SelectDaysOfSupplyAemContent;

public final class SelectDaysOfSupplyUseCaseFactory implements Factory<SelectDaysOfSupplyAemContent> {
  @Override
  public SelectDaysOfSupplyAemContent get() {
    return providePharmacySelectDaysOfSupplyUseCase();
  }

  /**
   * Returns the one holder instance on every call.
   */
  public static SelectDaysOfSupplyUseCaseFactory create() {
    return SelectDaysOfSupplyUseCaseFactory.InstanceHolder.getInstance();
  }

  /**
   * Calls the module's Companion on every invocation without caching; a null return is rejected
   * with a NullPointerException.
   */
  public static SelectDaysOfSupplyAemContent providePharmacySelectDaysOfSupplyUseCase() {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacySelectDaysOfSupplyUseCase());
  }

  public abstract static class InstanceHolder {
    public static final SelectDaysOfSupplyUseCaseFactory INSTANCE = new SelectDaysOfSupplyUseCaseFactory();

    public static SelectDaysOfSupplyUseCaseFactory getInstance() {
      return INSTANCE;
    }
  }
}
