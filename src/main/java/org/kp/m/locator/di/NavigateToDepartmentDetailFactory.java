/*
 * Supplies the NavigationLauncher for department detail by asking
 * NavigationProvidersModule.Companion, and shares one factory object through a nested holder.
 * get() and the static method do the same work, and create() never builds a new factory.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigateToDepartmentDetailFactory implements Factory<NavigationLauncher> {
  public NavigateToDepartmentDetailFactory() {
  }

  @Override
  public NavigationLauncher get() {
    return provideNavigateToDepartmentDetail();
  }

  public static NavigateToDepartmentDetailFactory create() {
    // Returns the holder's single instance, which is created when the holder class is first
    // initialized.
    return NavigateToDepartmentDetailFactory.DepartmentDetailHolder.getInstance();
  }

  public static NavigationLauncher provideNavigateToDepartmentDetail() {
    return Preconditions.checkNotNullFromProvides(NavigationProvidersModule.Companion.provideNavigateToDepartmentDetail());
  }

  public abstract static class DepartmentDetailHolder {
    /**
     * Holding the instance in a static final field means every create() caller gets the same
     * reference; the factory has no state, so sharing it changes nothing about its results.
     */
    public static final NavigateToDepartmentDetailFactory INSTANCE = new NavigateToDepartmentDetailFactory();

    public static NavigateToDepartmentDetailFactory getInstance() {
      return INSTANCE;
    }
  }
}
