/*
 * Binds the device log screen. It exposes the app bar, toolbar, title text and RecyclerView and
 * holds one DeviceLogViewModel variable. The abstract setViewModel is where a subclass stores that
 * variable, and getViewModel returns whatever is currently stored, or null before any value is
 * set.
 */
package org.kp.m.devtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel;

public abstract class DeviceLogBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final TextView titleTextView;

  public final Toolbar toolbar;

  /**
   * Null until a subclass's setViewModel assigns it. The getter returns it unchanged.
   */
  public DeviceLogViewModel viewModel;

  public DeviceLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, TextView titleTextView,
      Toolbar toolbar) {
    // The views are taken in the order the constructor lists them: app bar, RecyclerView, title,
    // toolbar. A subclass must pass them in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DeviceLogViewModel viewModel);

  @Nullable
  public DeviceLogViewModel getViewModel() {
    return viewModel;
  }
}
