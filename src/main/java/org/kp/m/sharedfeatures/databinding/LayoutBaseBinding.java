/*
 * Abstract binding base with no fields of its own. DualChoiceBinding uses it as the type of its
 * included layout.
 */
package org.kp.m.sharedfeatures.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {

  public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
