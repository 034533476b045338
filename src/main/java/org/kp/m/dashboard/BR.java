package org.kp.m.dashboard;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes; the home's favorite facility and member transition rows as the widget package numbers the variables
 * their bindings read, favoriteFacilitiesItem and memberTransitionItem). onViewStateChanged treats _all as every
 * property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int favoriteFacilitiesUiModel = 88;
  public static final int homeViewModel = 115;
  public static final int memberData = 162;
  public static final int viewModel = 282;
}
