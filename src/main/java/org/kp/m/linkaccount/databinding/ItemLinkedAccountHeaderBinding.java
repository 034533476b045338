/*
 * Declares the typed binding for the linked-account header row. It holds final references to the
 * row's views: a tick image, three text views, three guidelines and a bottom space. It also holds
 * two bound variables, an item state and a success-screen view model. A concrete subclass supplies
 * the view objects to the constructor and implements the setters. Callers get an instance through
 * the static inflate methods, which inflate the layout resource and return the binding attached to
 * it.
 */
package org.kp.m.linkaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.linkaccount.R;
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel;
import org.kp.m.linkaccount.viewmodel.itemstate.HeadingItemState;

public abstract class ItemLinkedAccountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomDummySpace;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView headingDesc;

  @NonNull
  public final TextView headingSubtext;

  @NonNull
  public final TextView headingTitle;

  @NonNull
  public final Guideline paddingStartGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView tickImage;

  /**
   * Assigned by the subclass's setItemState; this base class exposes no setter of its own for it.
   */
  public HeadingItemState mItemState;

  public LinkedAccountSuccessViewModel mViewModel;

  /**
   * The view arguments must be the views mapped from the inflated layout, and _localFieldCount
   * tells the base class how many observer slots to allocate.
   */
  public ItemLinkedAccountHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomDummySpace, Guideline endGuideline, TextView headingDesc,
      TextView headingSubtext, TextView headingTitle, Guideline paddingStartGuideline,
      Guideline startGuideline, ImageView tickImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDummySpace = bottomDummySpace;
    this.endGuideline = endGuideline;
    this.headingDesc = headingDesc;
    this.headingSubtext = headingSubtext;
    this.headingTitle = headingTitle;
    this.paddingStartGuideline = paddingStartGuideline;
    this.startGuideline = startGuideline;
    this.tickImage = tickImage;
  }

  public abstract void setViewModel(@Nullable LinkedAccountSuccessViewModel viewModel);

  @NonNull
  public static ItemLinkedAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as an Object (a DataBindingComponent or null).
  @NonNull
  @Deprecated
  public static ItemLinkedAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_linked_account_header and returns its binding; when
    // attachToRoot is false the parent only supplies layout params.
    return ViewDataBinding.<ItemLinkedAccountHeaderBinding>inflateInternal(inflater, R.layout.item_linked_account_header, root, attachToRoot, component);
  }
}
