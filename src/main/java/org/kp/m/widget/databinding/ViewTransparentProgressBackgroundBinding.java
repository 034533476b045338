/*
 * Declares the abstract data binding for the transparent progress background layout and exposes
 * its ProgressBar as a public field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout's id, and every bind overload ends in
 * ViewDataBinding.bind. The forms that take a component pass it through. The others substitute
 * DataBindingUtil's default component.
 */
package org.kp.m.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.widget.R;

public abstract class ViewTransparentProgressBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar transparentProgressBar;

  public ViewTransparentProgressBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar transparentProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set by the subclass constructor from the view found in the inflated tree.
    this.transparentProgressBar = transparentProgressBar;
  }

  @NonNull
  public static ViewTransparentProgressBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTransparentProgressBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTransparentProgressBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTransparentProgressBackgroundBinding>inflateInternal(inflater, R.layout.view_transparent_progress_background, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTransparentProgressBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTransparentProgressBackgroundBinding>inflateInternal(inflater, R.layout.view_transparent_progress_background, null, false, component);
  }

  public static ViewTransparentProgressBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTransparentProgressBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of this layout, so that the binding created for
    // it is of this class.
    return (ViewTransparentProgressBackgroundBinding)bind(component, view, R.layout.view_transparent_progress_background);
  }
}
