package org.kp.m.carecompanion;

/**
 * Binding variable ids of the care companion package, numbered as app-wide.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int headerUiModel = 112;
  public static final int itemState = 136;
  public static final int proxyItemModel = 217;
  public static final int subscriberOrProxyName = 257;
  public static final int viewModel = 282;
  public static final int viewModelBedside = 283;
}
