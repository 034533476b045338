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

/**
 * Base binding for item_state_picker_environment. It exposes thirteen child views, the root
 * layout, an item state and a view model.
 */
public abstract class ItemStatePickerEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView detailView;

  /**
   * This is a ConstraintLayout Group, so visibility set on it applies to all the views it
   * references.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  /**
   * This is a second Group that toggles its referenced views together.
   */
  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionLabel;

  /**
   * This binding holds the root layout directly, unlike the other bindings here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public EnvironmentItemState mItemState;

  public EnvironmentPickerViewModel mViewModel;

  public ItemStatePickerEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView subtitleView, TextView valueView,
      TextView detailView, Group primaryGroup, ImageView primaryIcon, TextView primaryLabel,
      TextView secondaryLabel, Group secondaryGroup, TextView secondaryText,
      MaterialButton actionButton, ImageView actionIcon, TextView actionLabel,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.detailView = detailView;
    this.primaryGroup = primaryGroup;
    this.primaryIcon = primaryIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.secondaryGroup = secondaryGroup;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.rootLayout = rootLayout;
  }

  /**
   * Each implementation decides which views react when this is set.
   */
  public abstract void setItemState(@Nullable EnvironmentItemState itemState);

  /**
   * This view model sits alongside the item state and can be set independently of it.
   */
  public abstract void setViewModel(@Nullable EnvironmentPickerViewModel viewModel);

  @NonNull
  public static ItemStatePickerEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the DataBindingComponent registered as default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStatePickerEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_state_picker_environment, root, attachToRoot, component);
  }
}
