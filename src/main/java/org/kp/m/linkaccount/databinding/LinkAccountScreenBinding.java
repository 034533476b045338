/*
 * Declares the typed binding for the link-account screen. It holds an app bar with a toolbar, a
 * cancel text view, a progress bar, a region list and an included submit footer, whose own binding
 * is exposed as submitFooter. It carries one variable, a LinkAccountViewModel, whose setter the
 * concrete subclass implements. The static inflate methods build the screen from
 * activity_link_account_screen.
 */
package org.kp.m.linkaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.linkaccount.R;
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel;

public abstract class LinkAccountScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout areaOfCareAppBar;

  @NonNull
  public final TextView cancelTextView;

  /**
   * This is the binding of the included footer layout rather than a plain view, so the footer's
   * listener and variables can be set through it.
   */
  @NonNull
  public final LinkMyAccountSubmitFooterBinding submitFooter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView regionRecyclerView;

  @NonNull
  public final Toolbar toolbarLinkAccount;

  public LinkAccountViewModel mViewModel;

  /**
   * The subclass passes the views found in the inflated tree, each in the position matching the
   * field it fills.
   */
  public LinkAccountScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout areaOfCareAppBar, TextView cancelTextView,
      LinkMyAccountSubmitFooterBinding submitFooter, ProgressBar progressBar,
      RecyclerView regionRecyclerView, Toolbar toolbarLinkAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaOfCareAppBar = areaOfCareAppBar;
    this.cancelTextView = cancelTextView;
    this.submitFooter = submitFooter;
    this.progressBar = progressBar;
    this.regionRecyclerView = regionRecyclerView;
    this.toolbarLinkAccount = toolbarLinkAccount;
  }

  public abstract void setViewModel(@Nullable LinkAccountViewModel viewModel);

  @NonNull
  public static LinkAccountScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as an Object (a DataBindingComponent or null).
  @NonNull
  @Deprecated
  public static LinkAccountScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_link_account_screen and returns the binding created for it, placed into
    // root only when attachToRoot is true.
    return ViewDataBinding.<LinkAccountScreenBinding>inflateInternal(inflater, R.layout.activity_link_account_screen, root, attachToRoot, component);
  }
}
