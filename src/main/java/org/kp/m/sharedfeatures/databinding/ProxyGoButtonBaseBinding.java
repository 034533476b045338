/*
 * Abstract binding that exposes the go button as a final field. Subclasses supply the button from
 * their mapped bindings array, together with the arguments passed on to ViewDataBinding.
 */
package org.kp.m.sharedfeatures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ProxyGoButtonBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton goButton;

  public ProxyGoButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton goButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goButton = goButton;
  }
}
