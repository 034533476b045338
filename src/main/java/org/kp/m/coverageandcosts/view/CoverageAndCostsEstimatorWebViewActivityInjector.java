/*
 * Sets the view model factory and app flow fields of a CoverageAndCostsEstimatorWebViewActivity,
 * and each setter overwrites only its own field.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class CoverageAndCostsEstimatorWebViewActivityInjector {

  public static void injectViewModelFactory(CoverageAndCostsEstimatorWebViewActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppFlow(CoverageAndCostsEstimatorWebViewActivity instance,
      AppFlow appFlow) {
    instance.appFlow = appFlow;
  }
}
