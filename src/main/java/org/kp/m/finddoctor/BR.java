package org.kp.m.finddoctor;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes). onViewStateChanged treats _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int careTeamItem = 32;
  public static final int itemState = 136;
  public static final int viewModel = 282;
  public static final int viewState = 286;
  public static final int proxyMemberItemState = 1213;
  public static final int addAdditionalItemState = 1214;
}
