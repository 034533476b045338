/*
 * Holds typed references to the five views of item_linked_account_region_browser, along with the
 * LinkedBrowserItemState and view model bound into it. Its static factories inflate that layout
 * into this type. The constructor stores the views exactly in parameter order, and subclasses
 * define the setters.
 */
package org.kp.m.linkaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.linkaccount.R;
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel;
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedBrowserItemState;

public abstract class LinkedAccountRegionBrowserBinding extends ViewDataBinding {
  @NonNull
  public final View descBgView;

  @NonNull
  public final TextView headingDescTextView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView regionDescTextView;

  @NonNull
  public final TextView regionNameTextView;

  /**
   * Item state last passed to setItemState; null until set and read on each rebind.
   */
  public LinkedBrowserItemState mItemState;

  /**
   * View model last passed to setViewModel; may be null.
   */
  public LinkedAccountSuccessViewModel mViewModel;

  public LinkedAccountRegionBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View descBgView, TextView headingDescTextView, View background,
      TextView regionDescTextView, TextView regionNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descBgView = descBgView;
    this.headingDescTextView = headingDescTextView;
    this.background = background;
    this.regionDescTextView = regionDescTextView;
    this.regionNameTextView = regionNameTextView;
  }

  public abstract void setItemState(@Nullable LinkedBrowserItemState itemState);

  public abstract void setViewModel(@Nullable LinkedAccountSuccessViewModel viewModel);

  @NonNull
  public static LinkedAccountRegionBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedAccountRegionBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_linked_account_region_browser; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<LinkedAccountRegionBrowserBinding>inflateInternal(inflater, R.layout.item_linked_account_region_browser, root, attachToRoot, component);
  }
}
