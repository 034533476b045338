/*
 * Holds the views of a fill status filter row: a radio group with two radio buttons, a status
 * label and top and bottom dividers. It also holds the filter view model and the row's item state,
 * both set through abstract setters that a concrete subclass implements. The static factories
 * inflate layout item_state_fill_status_view.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel;
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.FillStatusItemState;

public abstract class ItemStateFillStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RadioGroup radioGroup;

  public FilterMedListViewModel mViewModel;

  public FillStatusItemState mItemState;

  /**
   * firstRadio and secondRadio share a type, as do topDivider and bottomDivider. Swapping either
   * pair in a call still compiles but binds the wrong views, so callers must follow this order.
   */
  public ItemStateFillStatusViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton firstRadio, RadioButton secondRadio, View topDivider,
      View bottomDivider, AppCompatTextView statusText, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.statusText = statusText;
    this.radioGroup = radioGroup;
  }

  public abstract void setViewModel(@Nullable FilterMedListViewModel viewModel);

  public abstract void setItemState(@Nullable FillStatusItemState itemState);

  @NonNull
  public static ItemStateFillStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument form accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateFillStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its registered binding; root is nullable,
    // and attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemStateFillStatusViewBinding>inflateInternal(inflater, R.layout.item_state_fill_status_view, root, attachToRoot, component);
  }
}
