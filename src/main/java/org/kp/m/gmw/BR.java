package org.kp.m.gmw;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes). onViewStateChanged treats _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int gmwHealthNeedsViewState = 97;
  public static final int gmwPcdViewState = 100;
  public static final int gmwSurveyViewModel = 101;
  public static final int gmwSurveyViewState = 102;
  public static final int gmwTaskViewModel = 103;
  public static final int gmwViewModel = 104;
  public static final int itemState = 136;
  public static final int viewModel = 282;
  public static final int viewState = 286;
}
