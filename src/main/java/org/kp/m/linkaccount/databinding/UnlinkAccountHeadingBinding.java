/*
 * Holds typed references to the seven views of item_unlink_account_heading, plus a
 * HeadingItemState and a LinkAccountViewModel variable. Its static factories inflate that layout
 * into this type. The constructor only stores the views in parameter order, and subclasses define
 * what the setters do.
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
import org.kp.m.linkaccount.viewmodel.itemstate.HeadingItemState;

public abstract class UnlinkAccountHeadingBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomDummySpace;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView headingDescTextView;

  @NonNull
  public final TextView headingSubtextTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Guideline paddingStartGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Item state handed to setItemState; may be null.
   */
  public HeadingItemState mItemState;

  /**
   * View model handed to setViewModel; may be null.
   */
  public LinkAccountViewModel mViewModel;

  public UnlinkAccountHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomDummySpace, Guideline endGuideline, TextView headingDescTextView,
      TextView headingSubtextTextView, TextView headingTextView, Guideline paddingStartGuideline,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDummySpace = bottomDummySpace;
    this.endGuideline = endGuideline;
    this.headingDescTextView = headingDescTextView;
    this.headingSubtextTextView = headingSubtextTextView;
    this.headingTextView = headingTextView;
    this.paddingStartGuideline = paddingStartGuideline;
    this.startGuideline = startGuideline;
  }

  public abstract void setItemState(@Nullable HeadingItemState itemState);

  public abstract void setViewModel(@Nullable LinkAccountViewModel viewModel);

  @NonNull
  public static UnlinkAccountHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlinkAccountHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_unlink_account_heading and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<UnlinkAccountHeadingBinding>inflateInternal(inflater, R.layout.item_unlink_account_heading, root, attachToRoot, component);
  }
}
