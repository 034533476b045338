package org.kp.m.dmc;

/**
 * Binding variable ids (the app-wide numbering). onViewStateChanged treats _all as every property
 * changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int itemState = 136;
  public static final int state = 249;
  public static final int viewModel = 282;
}
