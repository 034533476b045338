package org.kp.m.gmw.view;

/** Injects objects into {@link org.kp.m.gmw.view.GmwHealthNeedsActivity}. */
public abstract class HealthNeedsActivityInjector {
  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectAppFlow(GmwHealthNeedsActivity target,
      org.kp.m.appflow.AppFlow appFlow) {
    target.appFlow = appFlow;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectLogger(GmwHealthNeedsActivity target,
      org.kp.mdk.log.KaiserDeviceLog logger) {
    // The logger is stored unchecked. This is the only injector here that sets one, so other
    // targets get no logger from these classes.
    target.logger = logger;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectNavigator(GmwHealthNeedsActivity target,
      org.kp.m.navigation.di.Navigator navigator) {
    // Each of these injectors assigns its field independently, so their call order does not
    // matter.
    target.navigator = navigator;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectViewModelFactory(GmwHealthNeedsActivity target,
      org.kp.m.core.di.ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
