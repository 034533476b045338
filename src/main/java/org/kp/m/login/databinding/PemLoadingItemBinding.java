/*
 * Abstract binding for the item_pem_loading layout that holds no view fields and no variables and
 * only wraps the inflated root. Its inflate overloads build it from that layout id using the given
 * or default binding component.
 */
package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;

public abstract class PemLoadingItemBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to the base class, which sizes its observer slots from
   * it.
   */
  public PemLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PemLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PemLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PemLoadingItemBinding>inflateInternal(inflater, R.layout.item_pem_loading, root, attachToRoot, component);
  }
}
