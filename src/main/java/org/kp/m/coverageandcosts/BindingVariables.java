package org.kp.m.coverageandcosts;

/**
 * Binding variable ids under the names the coverage and costs bindings and view holders read them by
 * (the app-wide numbering; the upper-case names are the same ids).
 */
public abstract class BindingVariables {

  public static final int _all = 0;
  public static final int all = 0;
  public static final int ALL = 0;
  public static final int claimItem = 37;
  public static final int dataModel = 62;
  public static final int documentItem = 67;
  public static final int DOCUMENT_ITEM = 67;
  public static final int filters = 92;
  public static final int headerItem = 110;
  public static final int infoItem = 123;
  public static final int INFO_ITEM = 123;
  public static final int itemState = 136;
  public static final int proxyPickerInfo = 222;
  public static final int state = 249;
  public static final int STATE = 249;
  public static final int viewModel = 282;
  public static final int VIEW_MODEL = 282;
  public static final int viewState = 286;
}
