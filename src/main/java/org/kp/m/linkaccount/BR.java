package org.kp.m.linkaccount;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes; the id that no other package numbers follows after the highest one). onViewStateChanged treats
 * _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int itemState = 136;
  public static final int proceedClickListener = 709;
  public static final int viewModel = 282;
  public static final int viewState = 286;
}
