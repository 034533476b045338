/*
 * Supplies the NavigationLauncher for the department list through
 * NavigationProvidersModule.Companion, rejecting null. create() hands back one shared factory kept
 * in the nested holder rather than constructing a new one.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigateToDepartmentListFactory implements Factory<NavigationLauncher> {
  public NavigateToDepartmentListFactory() {
  }

  @Override
  public NavigationLauncher get() {
    return provideNavigateToDepartmentList();
  }

  public static NavigateToDepartmentListFactory create() {
    // Same instance on every call; it is built once, when DepartmentListHolder is first
    // initialized.
    return NavigateToDepartmentListFactory.DepartmentListHolder.getInstance();
  }

  public static NavigationLauncher provideNavigateToDepartmentList() {
    return Preconditions.checkNotNullFromProvides(NavigationProvidersModule.Companion.provideNavigateToDepartmentList());
  }

  public abstract static class DepartmentListHolder {
    /**
     * Static final, so it is set exactly once during class initialization and cannot be
     * reassigned.
     */
    public static final NavigateToDepartmentListFactory INSTANCE = new NavigateToDepartmentListFactory();

    public static NavigateToDepartmentListFactory getInstance() {
      return INSTANCE;
    }
  }
}
