/*
 * Base binding for the new_locator_activity layout. It has no view references and no variables, so
 * it only gives typed inflation of that layout. The three-argument inflate uses the default
 * binding component, and the deprecated four-argument one takes an explicit component.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class LocatorActivityBinding2 extends ViewDataBinding {
  /**
   * Passes the observed-field count straight to ViewDataBinding; this class adds no state of its
   * own.
   */
  public LocatorActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LocatorActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocatorActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for this layout, typed as this class.
    return ViewDataBinding.<LocatorActivityBinding2>inflateInternal(inflater, R.layout.new_locator_activity, root, attachToRoot, component);
  }
}
