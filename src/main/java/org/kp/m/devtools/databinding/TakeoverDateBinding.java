/*
 * Exposes the takeover date screen's app bar, root, date edit text, label and toolbar as typed
 * fields, and holds a NotificationTakeOverDateViewModel variable. setViewModel is abstract and
 * left to the concrete binding, while getViewModel returns the viewModel field as it stands.
 */
package org.kp.m.devtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TakeoverDateBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText takeoverDateEditText;

  @NonNull
  public final TextView takeoverDateTextView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Public and non-final, so it can change after construction; it is null until a view model is
   * assigned.
   */
  public org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel viewModel;

  public TakeoverDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatEditText takeoverDateEditText, TextView takeoverDateTextView,
      androidx.appcompat.widget.Toolbar toolbar) {
    // Every view argument is kept in a final field, fixing the view references for the binding's
    // life.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rootLayout = rootLayout;
    this.takeoverDateEditText = takeoverDateEditText;
    this.takeoverDateTextView = takeoverDateTextView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      @Nullable org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel viewModel);

  @Nullable
  public org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel getViewModel() {
    return viewModel;
  }
}
