package org.kp.m.gmw.view;

/** Injects objects into {@link org.kp.m.gmw.view.GmwPcdAutoEnabledActivity}. */
public abstract class PcdAutoEnabledInjector {
  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectAppFlow(GmwPcdAutoEnabledActivity target,
      org.kp.m.appflow.AppFlow appFlow) {
    // Assigns the field directly with no null check. Renaming the field in the activity breaks
    // this line.
    target.appFlow = appFlow;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectNavigator(GmwPcdAutoEnabledActivity target,
      org.kp.m.navigation.di.Navigator navigator) {
    // Each of these injectors assigns its field independently, so their call order does not
    // matter.
    target.navigator = navigator;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectViewModelFactory(GmwPcdAutoEnabledActivity target,
      org.kp.m.core.di.ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
