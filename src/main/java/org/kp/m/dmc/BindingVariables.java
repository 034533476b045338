package org.kp.m.dmc;

/**
 * Binding variable ids under the name the member card bindings read them by: the same ids as this
 * package's BR (inherited from it), plus the upper-case names some bindings use and viewState.
 */
public abstract class BindingVariables extends BR {

  public static final int ITEM_STATE = itemState;
  public static final int STATE = state;
  public static final int VIEW_MODEL = viewModel;
  public static final int viewState = 286;
}
