package org.kp.m.gmw.view;

/** Injects objects into {@link org.kp.m.gmw.view.GmwHarringtonHealthWebViewActivity}. */
public abstract class WebViewActivityInjector {
  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectAppFlow(GmwHarringtonHealthWebViewActivity target,
      org.kp.m.appflow.AppFlow appFlow) {
    // Assigns the field directly with no null check. Renaming the activity's field breaks this
    // line.
    target.appFlow = appFlow;
  }

  /** Injects the dependencies into the fields in {@code target}. */
  public static void injectViewModelFactory(GmwHarringtonHealthWebViewActivity target,
      org.kp.m.core.di.ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
