package org.kp.m.gmw.view;

/** Injects objects into {@link org.kp.m.gmw.view.GmwEventActivity}. */
public abstract class EventNavigatorInjector {
  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectNavigator(GmwEventActivity target,
      org.kp.m.navigation.di.Navigator navigator) {
    // Assigns the field directly, so the field must stay visible to this package. A null argument
    // is stored unchecked.
    target.navigator = navigator;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectViewModelFactory(GmwEventActivity target,
      org.kp.m.core.di.ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
