/*
 * Declares typed references to the environment detail row's title and value text views, plus its
 * item-state and view-model variables. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with this row's layout id. A concrete subclass supplies
 * setItemState and setViewModel, and the getters return the stored fields.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewModel;
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsItemState;

public abstract class ItemStateDetailsEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Written by the subclass setter and read during its binding pass to fill both text views.
   */
  public EnvironmentDetailsItemState mItemState;

  /**
   * Stored by the subclass setter; the subclass's binding pass does not read it.
   */
  public EnvironmentDetailsViewModel mViewModel;

  public ItemStateDetailsEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItemState(@Nullable EnvironmentDetailsItemState itemState);

  @Nullable
  public EnvironmentDetailsItemState getItemState() {
    return mItemState;
  }

  public abstract void setViewModel(@Nullable EnvironmentDetailsViewModel viewModel);

  @Nullable
  public EnvironmentDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemStateDetailsEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStateDetailsEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_state_details_environment, root, attachToRoot, component);
  }
}
