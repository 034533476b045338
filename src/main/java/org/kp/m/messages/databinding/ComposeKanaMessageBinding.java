/*
 * Abstract binding that holds typed references to a compose screen's views: the app bar, content
 * view, recycler container, header and footer sub-bindings and toolbar. It also carries the view
 * model and view state to bind. Concrete subclasses implement setViewModel, and the view state is
 * reachable only through getViewState, which returns whatever mViewState holds at the time,
 * possibly null.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewState;

public abstract class ComposeKanaMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final android.view.View contentView;
  @NonNull
  public final KanaMessageBindingBase recyclerContainer;
  @NonNull
  public final android.view.View headerView;
  @NonNull
  public final KanaMessageHeaderBinding headerBinding;
  @NonNull
  public final ComposeKanaMessageBinding3 footerBinding;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  public ComposeKanaViewModel mViewModel;
  public ComposeKanaViewState mViewState;

  /**
   * The binding component, root and observable-field count go to ViewDataBinding first, then each
   * child view or nested binding is stored as given. The fields are final, so they stay fixed for
   * the binding's life.
   */
  public ComposeKanaMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View contentView, KanaMessageBindingBase recyclerContainer,
      View headerView, KanaMessageHeaderBinding headerBinding,
      ComposeKanaMessageBinding3 footerBinding, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentView = contentView;
    this.recyclerContainer = recyclerContainer;
    this.headerView = headerView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ComposeKanaViewModel viewModel);

  @Nullable
  public ComposeKanaViewState getViewState() {
    return mViewState;
  }
}
