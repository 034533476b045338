/*
 * Abstract binding with no views or variables of its own; its constructor just forwards its
 * arguments to ViewDataBinding.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDmcBinding extends ViewDataBinding {
  public BaseDmcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
