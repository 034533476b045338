/*
 * Exposes the circular progress indicator of the full-screen transparent progress layout as a
 * public field. Static factories inflate that layout or bind an existing view to it. Each overload
 * without a component supplies DataBindingUtil's default component and forwards to the matching
 * deprecated overload. Those overloads then call the data-binding runtime with the layout
 * resource. Only the indicator is exposed; the layout's root is reached through the binding's root
 * view.
 */
package org.kp.m.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.kp.m.widget.R;

public abstract class ViewFullScreenTransperentProgreesBarBinding extends ViewDataBinding {

  @NonNull
  public final CircularProgressIndicator transparentProgressBar;

  /**
   * Stores the indicator found in the layout; the field count is handed to ViewDataBinding as
   * given.
   */
  public ViewFullScreenTransperentProgreesBarBinding(Object _bindingComponent, View _root,
                                                        int _localFieldCount,
                                                        CircularProgressIndicator transparentProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transparentProgressBar = transparentProgressBar;
  }

  @NonNull
  public static ViewFullScreenTransperentProgreesBarBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFullScreenTransperentProgreesBarBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot,
                                                                    @Nullable Object component) {
    // Inflates the fixed full-screen progress layout, optionally attaching it to root, and returns
    // the binding typed to this class.
    return ViewDataBinding.<ViewFullScreenTransperentProgreesBarBinding>inflateInternal(inflater, R.layout.view_full_screen_transperent_progrees_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFullScreenTransperentProgreesBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFullScreenTransperentProgreesBarBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
    // The inflated root is neither attached nor given parent layout params.
    return ViewDataBinding.<ViewFullScreenTransperentProgreesBarBinding>inflateInternal(inflater, R.layout.view_full_screen_transperent_progrees_bar, null, false, component);
  }

  public static ViewFullScreenTransperentProgreesBarBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFullScreenTransperentProgreesBarBinding bind(@NonNull View view,
                                                                 @Nullable Object component) {
    // The cast assumes the view is the root of the full-screen progress layout; a view from
    // another layout does not produce this binding type.
    return (ViewFullScreenTransperentProgreesBarBinding)bind(component, view, R.layout.view_full_screen_transperent_progrees_bar);
  }
}
