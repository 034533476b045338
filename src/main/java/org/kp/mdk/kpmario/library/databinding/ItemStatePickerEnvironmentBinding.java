/*
 * Declares typed references to the environment picker row's views: text views for the name,
 * origin, status and two titled values, the environment and selected-state images, a details
 * button, two constraint Groups and the row's ConstraintLayout. It also declares the item-state
 * and view-model variables. Unlike the detail bindings, rootLayout is passed in and held here
 * rather than in a subclass. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal. A concrete subclass implements both setters, and the getters
 * return the stored fields.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel;
import org.kp.mdk.kpmario.library.environment.picker.itemstates.EnvironmentItemState;

public abstract class ItemStatePickerEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView apigeeValue;

  @NonNull
  public final TextView apigeeTitleTextView;

  @NonNull
  public final TextView bffValue;

  @NonNull
  public final TextView bffTitleTextView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so one call
   * shows or hides that whole set.
   */
  @NonNull
  public final Group bffValueGroup;

  @NonNull
  public final ImageView environmentImage;

  @NonNull
  public final TextView environmentName;

  @NonNull
  public final TextView environmentNameTitleTextView;

  /**
   * A second Group, separate from bffValueGroup, whose referenced views are toggled as one.
   */
  @NonNull
  public final Group noBffUrlsGroup;

  @NonNull
  public final TextView originValue;

  /**
   * A button inside the row, held apart from the row's root layout.
   */
  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView statusValue;

  /**
   * Held in this base class, so code with only this type can reach the row's container.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Set by the subclass's setItemState and returned by getItemState.
   */
  public EnvironmentItemState mItemState;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel.
   */
  public EnvironmentPickerViewModel mViewModel;

  /**
   * Takes fourteen views in a fixed order. Neighbouring parameters often share a type, such as
   * several TextViews in a row, so a caller that swaps two of them still compiles but binds the
   * wrong view.
   */
  public ItemStatePickerEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView apigeeValue, TextView apigeeTitleTextView, TextView bffValue,
      TextView bffTitleTextView, Group bffValueGroup, ImageView environmentImage, TextView environmentName,
      TextView environmentNameTitleTextView, Group noBffUrlsGroup, TextView originValue,
      MaterialButton detailsButton, ImageView selectedIcon, TextView statusValue,
      ConstraintLayout rootLayout) {
    // The base class receives the root and the local field count before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.apigeeValue = apigeeValue;
    this.apigeeTitleTextView = apigeeTitleTextView;
    this.bffValue = bffValue;
    this.bffTitleTextView = bffTitleTextView;
    this.bffValueGroup = bffValueGroup;
    this.environmentImage = environmentImage;
    this.environmentName = environmentName;
    this.environmentNameTitleTextView = environmentNameTitleTextView;
    this.noBffUrlsGroup = noBffUrlsGroup;
    this.originValue = originValue;
    this.detailsButton = detailsButton;
    this.selectedIcon = selectedIcon;
    this.statusValue = statusValue;
    // Every reference is final, so these assignments happen once and the views stay fixed for the
    // life of the binding.
    this.rootLayout = rootLayout;
  }

  public abstract void setItemState(@Nullable EnvironmentItemState itemState);

  @Nullable
  public EnvironmentItemState getItemState() {
    return mItemState;
  }

  public abstract void setViewModel(@Nullable EnvironmentPickerViewModel viewModel);

  @Nullable
  public EnvironmentPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemStatePickerEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStatePickerEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the picker row layout and returns its binding, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_state_picker_environment, root, attachToRoot, component);
  }
}
