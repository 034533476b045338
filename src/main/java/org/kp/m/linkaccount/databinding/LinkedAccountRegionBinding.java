/*
 * Holds typed references to the views of the item_linked_account_region layout, along with the
 * LinkedItemState and LinkedAccountSuccessViewModel variables bound into it. Its static factories
 * inflate that layout into this type. The constructor only stores the views it is handed, in
 * parameter order, so a subclass passing them must keep that order. Subclasses decide what the two
 * setters do. Both inflate overloads end in ViewDataBinding.inflateInternal with this layout's
 * resource id.
 */
package org.kp.m.linkaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.linkaccount.R;
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel;
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedItemState;

public abstract class LinkedAccountRegionBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomDummySpace;

  @NonNull
  public final View separator;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline paddingEndGuideline;

  @NonNull
  public final Guideline paddingStartGuideline;

  @NonNull
  public final View background;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Space topDummySpace;

  /**
   * Item state last passed to setItemState; null until one is set, and read again on each rebind.
   */
  public LinkedItemState mItemState;

  /**
   * View model last passed to setViewModel; may be null.
   */
  public LinkedAccountSuccessViewModel mViewModel;

  public LinkedAccountRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomDummySpace, View separator, Guideline endGuideline, Guideline paddingEndGuideline,
      Guideline paddingStartGuideline, View background, TextView regionName,
      Guideline startGuideline, Space topDummySpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDummySpace = bottomDummySpace;
    this.separator = separator;
    this.endGuideline = endGuideline;
    this.paddingEndGuideline = paddingEndGuideline;
    this.paddingStartGuideline = paddingStartGuideline;
    this.background = background;
    this.regionName = regionName;
    this.startGuideline = startGuideline;
    this.topDummySpace = topDummySpace;
  }

  public abstract void setItemState(@Nullable LinkedItemState itemState);

  public abstract void setViewModel(@Nullable LinkedAccountSuccessViewModel viewModel);

  @NonNull
  public static LinkedAccountRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedAccountRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<LinkedAccountRegionBinding>inflateInternal(inflater, R.layout.item_linked_account_region, root, attachToRoot, component);
  }
}
