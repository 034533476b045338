package org.kp.m.gmw.view;

/** Injects objects into {@link org.kp.m.gmw.view.GmwAppFlowFragment}. */
public abstract class AppFlowInjector {
  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectAppFlow(GmwAppFlowFragment target,
      org.kp.m.appflow.AppFlow appFlow) {
    // Assigns the field directly with no null check. A second call overwrites the first value.
    target.appFlow = appFlow;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectViewModelFactory(GmwAppFlowFragment target,
      org.kp.m.core.di.ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
