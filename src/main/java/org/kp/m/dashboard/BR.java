package org.kp.m.dashboard;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes; the ids that no other package numbers follow after the highest one). onViewStateChanged treats
 * _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int favoriteFacilitiesUiModel = 406;
  public static final int homeViewModel = 115;
  public static final int memberData = 407;
  public static final int viewModel = 282;
}
