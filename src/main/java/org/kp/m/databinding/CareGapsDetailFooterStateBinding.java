/*
 * Base binding for the care gaps detail footer layout, with no view fields, only static inflation
 * helpers and a pass-through constructor. The three-argument inflate supplies DataBindingUtil's
 * default component and delegates to the four-argument form, which inflates
 * R.layout.item_dynamic_care_gaps_detail_footer_state through ViewDataBinding.inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public abstract class CareGapsDetailFooterStateBinding extends ViewDataBinding {
  @NonNull
  public static CareGapsDetailFooterStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CareGapsDetailFooterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding built for this layout to be this type or a subclass of it.
    return (CareGapsDetailFooterStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_gaps_detail_footer_state, root, attachToRoot, component);
  }

  public CareGapsDetailFooterStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
