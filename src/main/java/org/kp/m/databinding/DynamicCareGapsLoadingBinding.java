/*
 * Provides the loading item's views, created by inflating item_dynamic_care_gaps_loading through
 * the static inflate methods. The three-argument form fills in DataBindingUtil's default component
 * and calls the four-argument one, which hands the layout, parent and attach flag to
 * inflateInternal. mState is never assigned here, so it is null until other code sets it.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsLoaderItemState;

/**
 * Binding for the loading item: a progress bar, a message view and the DynamicCareGapsLoaderItemState they show.
 */
public abstract class DynamicCareGapsLoadingBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView messageView;

  /**
   * Public and non-final with no setter here, so assigning it does not request a rebind.
   */
  public DynamicCareGapsLoaderItemState mState;

  public DynamicCareGapsLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @NonNull
  public static DynamicCareGapsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this overload, since the component-taking one is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicCareGapsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicCareGapsLoadingBinding>inflateInternal(inflater, R.layout.item_dynamic_care_gaps_loading, root, attachToRoot, component);
  }
}
