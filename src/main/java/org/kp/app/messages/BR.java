package org.kp.app.messages;

/**
 * Binding variable ids of the message center's bindings (the app-wide numbering, the same ids as
 * BindingVariables and the other packages' BR classes). onViewStateChanged treats _all as every
 * property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int categoryText = 34;
  public static final int dataModel = 62;
  public static final int epicReceiverViewModel = 77;
  public static final int epicSenderViewModel = 78;
  public static final int itemState = 136;
  public static final int recommendationClick = 227;
  public static final int viewModel = 282;
  public static final int viewState = 286;
}
