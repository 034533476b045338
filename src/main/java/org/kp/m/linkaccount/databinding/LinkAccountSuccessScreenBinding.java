/*
 * Declares the typed binding for the link-account success screen. It holds an app bar, a toolbar,
 * a region list and the same included submit footer used on the link screen, exposed as its
 * binding. It carries a LinkedAccountSuccessViewModel, set through the subclass's setter. The
 * static inflate methods build it from activity_link_account_success_screen.
 */
package org.kp.m.linkaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.linkaccount.R;
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel;

public abstract class LinkAccountSuccessScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout areaOfCareAppBar;

  /**
   * Typed binding of the included footer, so its click listener and variables can be set from this
   * screen.
   */
  @NonNull
  public final LinkMyAccountSubmitFooterBinding submitFooter;

  @NonNull
  public final RecyclerView regionRecyclerView;

  @NonNull
  public final Toolbar toolbarLinkAccount;

  public LinkedAccountSuccessViewModel mViewModel;

  /**
   * The subclass supplies each view from the mapped array; _localFieldCount sizes the observer
   * slots.
   */
  public LinkAccountSuccessScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout areaOfCareAppBar,
      LinkMyAccountSubmitFooterBinding submitFooter, RecyclerView regionRecyclerView,
      Toolbar toolbarLinkAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaOfCareAppBar = areaOfCareAppBar;
    this.submitFooter = submitFooter;
    this.regionRecyclerView = regionRecyclerView;
    this.toolbarLinkAccount = toolbarLinkAccount;
  }

  public abstract void setViewModel(@Nullable LinkedAccountSuccessViewModel viewModel);

  @NonNull
  public static LinkAccountSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as an Object (a DataBindingComponent or null).
  @NonNull
  @Deprecated
  public static LinkAccountSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_link_account_success_screen and returns its binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LinkAccountSuccessScreenBinding>inflateInternal(inflater, R.layout.activity_link_account_success_screen, root, attachToRoot, component);
  }
}
