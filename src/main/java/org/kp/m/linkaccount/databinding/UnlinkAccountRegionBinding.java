/*
 * Holds typed references to the views of item_unlink_account_region, along with the
 * UnlinkItemState and LinkAccountViewModel variables bound into it. Its static factories inflate
 * that layout into this type. The constructor only stores the nine views in parameter order, so a
 * subclass must hand them over in that order. Subclasses define the setters, and both inflate
 * overloads end in ViewDataBinding.inflateInternal.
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
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel;
import org.kp.m.linkaccount.viewmodel.itemstate.UnlinkItemState;

public abstract class UnlinkAccountRegionBinding extends ViewDataBinding {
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
   * Item state last passed to setItemState; null until set and read on each rebind.
   */
  public UnlinkItemState mItemState;

  /**
   * View model last passed to setViewModel; may be null.
   */
  public LinkAccountViewModel mViewModel;

  public UnlinkAccountRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomDummySpace, View separator, Guideline endGuideline,
      Guideline paddingEndGuideline, Guideline paddingStartGuideline, View background,
      TextView regionName, Guideline startGuideline, Space topDummySpace) {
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

  public abstract void setItemState(@Nullable UnlinkItemState itemState);

  public abstract void setViewModel(@Nullable LinkAccountViewModel viewModel);

  @NonNull
  public static UnlinkAccountRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlinkAccountRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_unlink_account_region; with attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<UnlinkAccountRegionBinding>inflateInternal(inflater, R.layout.item_unlink_account_region, root, attachToRoot, component);
  }
}
