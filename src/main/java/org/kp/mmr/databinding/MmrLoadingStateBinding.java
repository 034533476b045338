/*
 * Abstract binding for the item_mmr_loading_state layout, with the same progress bar and loading
 * text fields as the loading item binding. A subclass supplies the views, and the inflate
 * overloads return the binding that data binding creates for this layout.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;

public abstract class MmrLoadingStateBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView loadingText;

  /**
   * Both views are handed in by the subclass after mapping. This class only stores them.
   */
  public MmrLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  @NonNull
  public static MmrLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object; passing a DataBindingComponent instance is fine.
   */
  @Deprecated
  @NonNull
  public static MmrLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_mmr_loading_state and returns its binding.
    return ViewDataBinding.<MmrLoadingStateBinding>inflateInternal(inflater, R.layout.item_mmr_loading_state, root, attachToRoot, component);
  }
}
