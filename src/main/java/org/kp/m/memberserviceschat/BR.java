package org.kp.m.memberserviceschat;

/**
 * Binding variable ids of the member chat layouts (the same numbers as the other packages' BR).
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int clickHandler = 39;
  public static final int itemState = 136;
  public static final int viewModel = 282;
}
