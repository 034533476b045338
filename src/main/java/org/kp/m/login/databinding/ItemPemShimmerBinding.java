package org.kp.m.login.databinding;

import org.kp.m.login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.pemdashboard.viewmodel.itemstate.ShimmerItemState;
import org.kp.m.widget.ShimmerLayout;

/**
 * Base binding for R.layout.item_pem_shimmer. Its single ShimmerLayout is bound to one
 * ShimmerItemState variable.
 */
public abstract class ItemPemShimmerBinding extends ViewDataBinding {

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * Assigning this field directly does not schedule a rebind. Go through the subclass setter.
   */
  public ShimmerItemState mShimmerItem;

  public ItemPemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ItemPemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid a compile time dependency on DataBindingComponent
   * when there are no variables.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pem_shimmer and returns the binding typed as ItemPemShimmerBinding.
    return ViewDataBinding.<ItemPemShimmerBinding>inflateInternal(inflater, R.layout.item_pem_shimmer, root, attachToRoot, component);
  }
}
