package org.kp.app;

/**
 * Binding variable ids of the app package (the app-wide numbering: _all and viewModel as in the other
 * packages' BR classes, the home's preventive care rows as the widget package numbers the variables their
 * bindings read, preventiveCareGap and preventiveCareItem; the ids that no other package numbers follow after
 * the highest one).
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int viewModel = 282;
  public static final int careGapFacilityNameViewModel = 400;
  public static final int itemModel = 184; // the on-prem care gap row's item, read by its binding as onPremCareGapItem (widget BR)
  public static final int preventiveCareGapsUiModel = 205;
  public static final int preventiveCareUiModel = 206;
  public static final int todoListHeaderViewModel = 404;
  public static final int todoListSubtitleViewModel = 405;
}
