/*
 * Abstract base for the empty-text binding. It adds no fields and only passes its constructor
 * arguments to ViewDataBinding.
 */
package org.kp.m.sharedfeatures.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyTextBaseBinding extends ViewDataBinding {

  public EmptyTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
