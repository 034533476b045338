package org.kp.m.sharedfeatures;

/**
 * Binding variable ids of this package's bindings. The values are the app's own ids (the same as
 * in the other packages' binding variable classes), so a variable set from another package reaches
 * the same binding field.
 */
public abstract class BindingVariables {

  public static final int _all = 0;
  public static final int activity = 6;
  public static final int clickListener = 40;
  public static final int itemState = 136;
  public static final int model = 168;
  public static final int viewModel = 282;
  public static final int enabled = 293;
}
