package org.kp.m.billpay;

/**
 * Binding variable ids that the bill pay view holders and bindings read (the app-wide numbering).
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int dataModel = 62;
  public static final int infoItem = 123;
  public static final int interstitialRegion = 125;
  public static final int item = 134;
  public static final int itemState = 136;
  public static final int state = 249;
  public static final int viewModel = 282;
  public static final int viewState = 286;
}
