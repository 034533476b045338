/*
 * Exposes the progress indicator and text label of the custom progress dialog layout as public
 * fields. Static factories inflate that layout or bind an existing view to it. Each overload that
 * takes no component forwards to the deprecated version, passing the default component from
 * DataBindingUtil. Only the component-taking versions reach the data-binding runtime.
 */
package org.kp.m.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.widget.R;

public abstract class ViewCustomProgressBarDialogBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar customProgress;

  @NonNull
  public final TextView customProgressbarTextview;

  /**
   * The local field count is passed to ViewDataBinding unchanged; the two views are kept as final
   * fields.
   */
  public ViewCustomProgressBarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ProgressBar customProgress, TextView customProgressbarTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customProgress = customProgress;
    this.customProgressbarTextview = customProgressbarTextview;
  }

  @NonNull
  public static ViewCustomProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated layout to root; false only uses root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
    // Inflates the fixed custom progress layout and returns the binding created for it.
    return ViewDataBinding.<ViewCustomProgressBarDialogBinding>inflateInternal(inflater, R.layout.view_custom_progress_bar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ViewCustomProgressBarDialogBinding>inflateInternal(inflater, R.layout.view_custom_progress_bar_dialog, null, false, component);
  }

  public static ViewCustomProgressBarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomProgressBarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must be the root of the custom progress dialog layout.
    return (ViewCustomProgressBarDialogBinding)bind(component, view, R.layout.view_custom_progress_bar_dialog);
  }
}
