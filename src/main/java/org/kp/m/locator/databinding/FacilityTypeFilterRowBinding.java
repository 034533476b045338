/*
 * Base binding for one facility-type filter row. It holds the row's checked text view and divider,
 * plus fields for the row's item state and the filter view model, and inflates
 * item_facility_type_filter_row. Subclasses implement setViewModel.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class FacilityTypeFilterRowBinding extends ViewDataBinding {
  public final AppCompatCheckedTextView checkedTextView;

  public final View divider;

  public org.kp.m.locator.alllocations.viewmodel.itemstate.FacilityTypeFilterItemState mFilterItemState;

  public org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel mLocationViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the two views are fixed for the
   * binding's lifetime.
   */
  public FacilityTypeFilterRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckedTextView checkedTextView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedTextView = checkedTextView;
    this.divider = divider;
  }

  @NonNull
  public static FacilityTypeFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the app's default binding component; attachToRoot decides whether the new row
    // is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FacilityTypeFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class through the
    // type argument.
    return ViewDataBinding.<FacilityTypeFilterRowBinding>inflateInternal(inflater, R.layout.item_facility_type_filter_row, root, attachToRoot, component);
  }

  /**
   * This is the only setter declared here; mFilterItemState has none at this level.
   */
  public abstract void setViewModel(@Nullable
      org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel locationViewModel);
}
