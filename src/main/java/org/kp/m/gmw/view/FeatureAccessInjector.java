package org.kp.m.gmw.view;

/** Injects objects into {@link org.kp.m.gmw.view.GmwFeatureFragment}. */
public abstract class FeatureAccessInjector {
  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectFeatureAccessManager(GmwFeatureFragment target,
      org.kp.m.core.access.AccessLevelProvider featureAccessManager) {
    // Assigns the field directly with no null check, so a null argument is stored as is. Calling
    // again replaces the earlier value.
    target.accessibilityHelper = featureAccessManager;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectNavigator(GmwFeatureFragment target,
      org.kp.m.navigation.di.Navigator navigator) {
    target.navigator = navigator;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectViewModelFactory(GmwFeatureFragment target,
      org.kp.m.core.di.ViewModelFactory2 viewModelFactory) {
    // This does not depend on the other two injectors in this class, so the three may run in any
    // order.
    target.viewModelFactory = viewModelFactory;
  }
}
